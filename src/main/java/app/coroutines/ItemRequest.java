package app.coroutines;

import android.database.SQLException;

import bitpit.launcher.savesystem.Database;

/**
 * A change to one shortcut in the database, by its key: kind 0 hides it from the app list, 1 takes it
 * off the home feeds, 2 and 3 delete it. The request is its own resolver: the dialog's item is the one changed.
 */
public final class ItemRequest {
    /** Shortcut.flags bit: hidden from the app list. */
    public static final int HIDDEN = 4;
    public final ItemRequest resolver = this;
    public final Database database;
    public final int kind;

    public ItemRequest(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public Object resolve(Object item) {
        return item;
    }

    public void apply(Object key) throws SQLException {
        IconEntry entry = (IconEntry) key;
        if (this.kind == 0) {
            this.database.writable().execSQL("UPDATE Shortcut SET flags = flags | ? WHERE id = ?", new Object[]{HIDDEN, entry.subId});
            return;
        }
        this.database.writable().execSQL("DELETE FROM Feed WHERE item_id = ? AND item_type = ?", new Object[]{entry.subId, entry.type});
        if (this.kind != 1) this.database.writable().execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[]{entry.subId});
    }
}
