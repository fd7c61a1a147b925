/*
 * An immutable value object for one saved notification row; the constructor copies each argument
 * into its final field with no checks or conversions.
 */
package app.coroutines;

import bitpit.launcher.notification.NotificationCategory;

/** A row of the Notification table (id 0: a new row). */
public final class NotificationEntry {
    public final int id;
    public final int keyHash;
    public final long channelInternalId;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final int importance;
    public final int userSentiment;
    public final int removalReason;
    public final NotificationCategory category;
    public final int flags;

    /**
     * Arguments are positional and several neighbours share a type (four longs in a row, then four
     * ints), so swapping two still compiles; call sites must keep the declared order.
     */
    public NotificationEntry(int id, int keyHash, long channelInternalId, long postTime, long referenceTime, long removedTime,
            int timeZoneOffset, int importance, int userSentiment, int removalReason, NotificationCategory category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.channelInternalId = channelInternalId;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.userSentiment = userSentiment;
        this.removalReason = removalReason;
        this.category = category;
        this.flags = flags;
    }
}
