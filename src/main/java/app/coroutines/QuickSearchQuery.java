package app.coroutines;

import android.database.Cursor;

/** Queries of a Sesame shortcut's app icon (kind 2) and of a pinned shortcut's row (kind 5), run on a connection. */
public final class QuickSearchQuery implements ActionFunction {
    public final int kind;
    public final long userSerial;
    public final String packageName;
    public final String name;
    public final CustomIconRecordMarker records;

    public QuickSearchQuery(int kind, long userSerial, String packageName, String className) {
        this(packageName, className, userSerial, null, kind);
    }

    public QuickSearchQuery(String packageName, String shortcutId, long userSerial, CustomIconRecordMarker records, int kind) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.name = shortcutId;
        this.records = records;
    }

    @Override
    public Object invoke(Object connection) {
        String user = String.valueOf(userSerial);
        if (kind == 2) {
            // The icon of the app's activity of that class; with no class, of any of the package's activities.
            try (Cursor cursor = name == null
                    ? ((CursorSource) connection).db.rawQuery("SELECT icon FROM App WHERE user = ? AND package_name = ? LIMIT 1", new String[]{user, packageName})
                    : ((CursorSource) connection).db.rawQuery("SELECT icon FROM App WHERE user = ? AND package_name = ? AND class_name = ? LIMIT 1", new String[]{user, packageName, name})) {
                return cursor.moveToFirst() ? cursor.getBlob(0) : null;
            }
        }
        try (Cursor cursor = ((CursorSource) connection).db.rawQuery("SELECT id, label FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ?", new String[]{packageName, name, user})) {
            return cursor.moveToFirst() ? new ShortcutFetchResult(cursor.getLong(0), packageName, name, userSerial, cursor.getString(1)) : null;
        }
    }
}
