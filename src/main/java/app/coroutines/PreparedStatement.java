package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** A query prepared on a connection, with its values bound before its first step. */
public final class PreparedStatement extends QueryCursor {

    public PreparedStatement(SQLiteDatabase db, String sql) {
        super(db, sql);
    }
}
