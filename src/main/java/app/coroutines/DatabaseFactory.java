package app.coroutines;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Opens databases: a builder for a database class, or a connection to a file (":memory:" keeps it in memory). */
public final class DatabaseFactory {

    public static DatabaseBuilder databaseBuilder(Context context, Class<? extends AppDatabaseBase> type, String name) {
        return new DatabaseBuilder(context, type, name);
    }

    public CursorSource create(String name) {
        return new CursorSource(SQLiteDatabase.openOrCreateDatabase(name, null));
    }
}
