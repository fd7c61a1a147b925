/*
 * Writes one notification together with its channel. It looks the channel up by user, package and
 * channel id, inserts it or updates its name and parent, and then inserts the notification row
 * that points at the channel's internal id. Both writes go through the connection's
 * SQLiteDatabase.
 */
package app.coroutines;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The Notification table's access object, opened for writing. */
public final class CustomIconMarker {
    public final AppDatabaseBase delegate;

    public CustomIconMarker(AppDatabaseBase delegate) {
        this.delegate = delegate;
    }

    /** Writes the notification's channel (new, or its name and parent updated) and then the notification; its row id. */
    public long insert(CursorSource connection, NotificationEntry entry, NotificationMeta meta) {
        SQLiteDatabase db = connection.db;
        ContentValues channel = new ContentValues();
        channel.put("user", meta.user);
        channel.put("package_name", meta.packageName);
        channel.put("channel_id", meta.channelId);
        channel.put("parent_channel_id", meta.parentChannelId);
        channel.put("channel_name", meta.channelName);
        long channelId;
        // The try-with-resources closes the lookup cursor before any write starts.
        try (Cursor found = db.rawQuery("SELECT internal_id FROM NotificationChannel WHERE user = ? AND package_name = ? AND channel_id = ?",
                new String[] {String.valueOf(meta.user), meta.packageName, meta.channelId})) {
            // An empty result leaves moveToFirst false, so -1 marks a channel that does not exist
            // yet.
            channelId = found.moveToFirst() ? found.getLong(0) : -1;
        }
        if (channelId == -1) {
            channelId = db.insertOrThrow("NotificationChannel", null, channel);
        } else {
            // The update leaves internal_id alone, so notifications written earlier still point at
            // this channel.
            db.update("NotificationChannel", channel, "internal_id = ?", new String[] {String.valueOf(channelId)});
        }
        ContentValues row = new ContentValues();
        // An id of 0 is not put in the row, so the table decides that column. Any other id is
        // inserted as given, and a clash makes insertOrThrow throw.
        if (entry.id != 0) {
            row.put("id", entry.id);
        }
        row.put("key_hash", entry.keyHash);
        row.put("channel_internal_id", channelId);
        row.put("post_time", entry.postTime);
        row.put("reference_time", entry.referenceTime);
        row.put("removed_time", entry.removedTime);
        row.put("time_zone_offset", entry.timeZoneOffset);
        row.put("importance", entry.importance);
        row.put("user_sentiment", entry.userSentiment);
        row.put("removal_reason", entry.removalReason);
        row.put("category", entry.category.getAsInt());
        row.put("flags", entry.flags);
        // insertOrThrow returns the new row id and throws SQLException when the insert fails.
        return db.insertOrThrow("Notification", null, row);
    }
}
