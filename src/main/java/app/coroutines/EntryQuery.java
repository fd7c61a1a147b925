/*
 * Reads one group of the Oc table's rows, oldest first, into an array of HistoryEntry when invoked
 * with a connection that is a CursorSource.
 */
package app.coroutines;

import java.util.ArrayList;

/** The backup's query of app openings (Oc): those of apps (selector 0) or of other items (1). */
public final class EntryQuery implements ActionFunction {
    public final int selector;
    public final int kind;

    public EntryQuery(int selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // SQLite gives item_type != 0 as 1 or 0, so selector 0 keeps rows whose item_type is 0 and
        // selector 1 keeps the rest.
        QueryCursor cursor = ((CursorSource) connection).query(
                "SELECT date, item_id, item_type, duration FROM Oc WHERE (item_type != 0) = ? ORDER BY date");
        try {
            cursor.bindLong(1, selector);
            ArrayList<HistoryEntry> entries = new ArrayList<>();
            while (cursor.step()) {
                entries.add(new HistoryEntry(cursor.getLong(0), (int) cursor.getLong(1), (int) cursor.getLong(2), cursor.getLong(3)));
            }
            return entries.toArray(new HistoryEntry[0]);
        } finally {
            // The cursor is closed even when binding or a step throws.
            cursor.close();
        }
    }
}
