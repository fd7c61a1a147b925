package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** A compiled statement that is executed for its effect. */
public final class SqlStatement extends QueryCursor {

    public SqlStatement(SQLiteDatabase db, String sql) {
        super(db, sql);
    }
}
