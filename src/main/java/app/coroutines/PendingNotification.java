/*
 * Snapshots a posted StatusBarNotification together with its ranking options, removal reason and
 * time. The constructor derives the owning package target, the category, and the ongoing and
 * group-summary flags once, so later changes are not reflected in them.
 */
package app.coroutines;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import bitpit.launcher.notification.NotificationCategory;

/**
 * A notification to save: the posted one, its ranking (options), the removal reason (sortKey), the
 * removal time (defaultCache, null while shown) and what the ranking says of it.
 */
public final class PendingNotification {
    public final StatusBarNotification sbn;
    public final Notification notification;
    public final ShortcutTarget target;
    public final NotificationOptions options;
    public final Integer sortKey;
    public final Long defaultCache;
    public final NotificationCategory category;
    public final boolean isOngoing;
    public final boolean isGroupSummary;
    public final boolean isSilent;
    public final boolean isHidden;
    public final boolean pinned;

    public PendingNotification(StatusBarNotification sbn, NotificationOptions options, Integer sortKey, Long defaultCache,
            boolean isSilent, boolean isHidden, boolean pinned) {
        this.sbn = sbn;
        this.notification = sbn.getNotification();
        // The target is built from the package and the user only; its middle argument stays null.
        this.target = new ShortcutTarget(sbn.getPackageName(), null, sbn.getUser());
        this.options = options;
        this.sortKey = sortKey;
        this.defaultCache = defaultCache;
        // Starts at NONE, which is kept when notification.category is null or matches no constant.
        // The loop does not break, so if two constants share a string, the last one wins.
        NotificationCategory found = NotificationCategory.NONE;
        for (NotificationCategory each : NotificationCategory.values()) {
            if (each.getAsString().equals(notification.category)) {
                found = each;
            }
        }
        this.category = found;
        this.isOngoing = sbn.isOngoing();
        // Tests only the group-summary bit; for example, flags with only FLAG_ONGOING_EVENT set
        // give false.
        this.isGroupSummary = (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
        this.isSilent = isSilent;
        this.isHidden = isHidden;
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    /** The id of its channel ("" for none). */
    public String getText() {
        String channel = notification.getChannelId();
        return channel != null ? channel : "";
    }
}
