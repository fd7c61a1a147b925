package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** Holds the database that an open helper opened (kind 21). */
public final class DatabaseRef {
    public final int kind;
    public SQLiteDatabase db;

    public DatabaseRef(int kind) {
        this.kind = kind;
    }
}
