/*
 * An immutable value object for one notification channel row, pairing a user and package with a
 * channel's id, parent id and name; the constructor stores each argument unchanged, without null
 * checks.
 */
package app.coroutines;

/** A row of the NotificationChannel table (internalId 0: not known yet). */
public final class NotificationMeta {
    public final long internalId;
    public final long user;
    public final String packageName;
    public final String channelId;
    public final String parentChannelId;
    public final String channelName;

    public NotificationMeta(long internalId, long user, String packageName, String channelId, String parentChannelId, String channelName) {
        this.internalId = internalId;
        this.user = user;
        this.packageName = packageName;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
    }
}
