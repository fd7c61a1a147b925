/*
 * Adapts SQLiteOpenHelper so that the schema version comes from the callback's kind and each
 * opened database is stored into dbRef.
 */
package app.coroutines;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a database at the callback's schema version and hands it to its DatabaseRef. */
public final class OpenHelper extends SQLiteOpenHelper {
    public final DatabaseRef dbRef;
    public final CallbackHandler callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, DatabaseRef dbRef, CallbackHandler callback, boolean allowDataLossOnRecovery) {
        // A null factory gives the default cursors; SQLiteOpenHelper rejects a version below 1, so
        // callback.kind must be at least 1.
        super(context, name, null, callback.kind);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // onOpen runs after any create or upgrade, so dbRef receives only a database that is
        // ready.
        dbRef.db = db;
    }
}
