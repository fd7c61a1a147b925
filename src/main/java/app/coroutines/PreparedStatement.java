/*
 * A QueryCursor subtype that adds no behaviour and passes the database and the SQL through
 * unchanged.
 */
package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** The statement that CursorSource.prepare makes. */
public final class PreparedStatement extends QueryCursor {

    public PreparedStatement(SQLiteDatabase db, String sql) {
        super(db, sql);
    }
}
