package app.coroutines;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A database on android.database.sqlite: a fresh one is created at version(), an older one is
 * upgraded through the migration steps, the longest step that does not pass the version first.
 */
public abstract class AppDatabaseBase implements DatabaseHandle {
    public SQLiteOpenHelper helper;

    /** The version of the schema that create() writes. */
    protected abstract int version();

    /** Writes the schema of a fresh database. */
    protected abstract void create(Context context, CursorSource source);

    final void open(Context context, String name, MigrationStep[] steps) {
        helper = new SQLiteOpenHelper(context, name, null, version()) {
            public void onCreate(SQLiteDatabase db) {
                create(context, new CursorSource(db));
            }

            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                CursorSource source = new CursorSource(db);
                while (from < to) {
                    MigrationStep next = null;
                    for (MigrationStep step : steps) {
                        if (step.startVersion == from && step.endVersion > from && step.endVersion <= to
                                && (next == null || step.endVersion > next.endVersion)) {
                            next = step;
                        }
                    }
                    if (next == null) {
                        throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
                    }
                    next.migrate(source);
                    from = next.endVersion;
                }
            }

            public void onOpen(SQLiteDatabase db) {
                db.execSQL("PRAGMA foreign_keys = ON");
            }
        };
        helper.getWritableDatabase();
    }

    public final SQLiteDatabase writable() {
        return helper.getWritableDatabase();
    }
}
