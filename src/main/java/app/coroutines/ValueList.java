/*
 * Runs its SQL query on the database's writable connection and returns the first column of each
 * row, as strings, in row order.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A query of one column whose values the backup reads. */
public final class ValueList {
    public final AppDatabaseBase database;
    public final String sql;

    public ValueList(AppDatabaseBase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public List getValues() {
        QueryCursor cursor = new CursorSource(database.writable()).query(sql);
        try {
            ArrayList<String> values = new ArrayList<>();
            while (cursor.step()) {
                values.add(cursor.getString(0));
            }
            return values;
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            cursor.close();
        }
    }
}
