/*
 * Wraps one SQLiteDatabase so that the same handle serves three connection interfaces. Statements
 * run straight through execSQL, while queries and prepared statements are built over the same db.
 */
package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** A connection to a database: runs statements and prepares queries. */
public final class CursorSource implements SqlWriter, SqlDatabase, DatabaseConnection {
    public final SQLiteDatabase db;

    public CursorSource(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * execute and execSql both hand the SQL to execSQL, which runs one statement and returns no
     * rows.
     */
    @Override
    public void execute(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSql(String sql) {
        db.execSQL(sql);
    }

    /**
     * query and rawQuery build the same kind of QueryCursor from this db and the SQL.
     */
    public QueryCursor query(String sql) {
        return new QueryCursor(db, sql);
    }

    public QueryCursor rawQuery(String sql) {
        return new QueryCursor(db, sql);
    }

    @Override
    public PreparedStatement prepare(String sql) {
        return new PreparedStatement(db, sql);
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(db, sql);
    }
}
