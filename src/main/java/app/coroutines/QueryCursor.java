package app.coroutines;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A prepared statement with its bound values. The first step runs it: a query then moves through
 * its rows, any other statement is executed and has none.
 */
public class QueryCursor implements DatabaseStatement {
    public final SQLiteDatabase db;
    public final String sql;
    public final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean done;

    public QueryCursor(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    /**
     * The index is 1-based, as in SQLite, and gaps are filled with null: bindLong(3, 7) on an
     * empty list adds three nulls, then sets slot 2, giving [null, null, 7].
     */
    public void bindLong(int index, long value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    final Cursor cursor() {
        if (cursor == null) {
            // The cursor factory binds the arguments itself, because rawQuery's selectionArgs take
            // only strings; null entries become SQL NULL and the rest are bound as Long.
            cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                for (int i = 0; i < args.size(); i++) {
                    if (args.get(i) == null) {
                        query.bindNull(i + 1);
                    } else {
                        query.bindLong(i + 1, (Long) args.get(i));
                    }
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }

    public boolean step() {
        String head = sql.trim().toUpperCase(Locale.ROOT);
        // Matches the keyword against the trimmed, upper-cased text; a statement that is not a
        // read never opens a cursor.
        if (cursor == null && !head.startsWith("SELECT") && !head.startsWith("WITH") && !head.startsWith("PRAGMA")) {
            // The done flag keeps a write from running again when step is called a second time.
            if (!done) {
                done = true;
                db.execSQL(sql, args.toArray());
            }
            return false;
        }
        return cursor().moveToNext();
    }

    public boolean moveToNext() {
        return step();
    }

    public boolean next() {
        return step();
    }

    public void execute() {
        step();
    }

    /**
     * Reads the cursor field directly, which is set only by a read step, so a step must come
     * first.
     */
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getString(int column) {
        return cursor.getString(column);
    }

    public byte[] getBlob(int column) {
        return cursor.getBlob(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
