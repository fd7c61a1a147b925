package app.coroutines;

import android.database.sqlite.SQLiteDatabase;

/** Runs a block on a database's connection, in one transaction when inTransaction is set. */
public final class DatabaseTransactions {

    public static Object runInTransaction(AppDatabaseBase database, boolean readOnly, boolean inTransaction, ActionFunction block) {
        SQLiteDatabase db = database.writable();
        if (!inTransaction) {
            return block.invoke(new CursorSource(db));
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(new CursorSource(db));
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
