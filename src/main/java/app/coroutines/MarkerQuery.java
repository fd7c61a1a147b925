/*
 * Reads the item id and item type of every Feed row into a list, ordered by type, id and item
 * index. The cursor is closed even if a read fails.
 */
package app.coroutines;

import java.util.ArrayList;

/** The backup's query of the Feed: the item of every row (IconEntry), in feed order. */
public final class MarkerQuery implements ActionFunction {
    public final TagMarkerDao dao;
    public final int kind;

    public MarkerQuery(TagMarkerDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        QueryCursor cursor = ((CursorSource) connection).query("SELECT item_id, item_type FROM Feed ORDER BY type, id, item_index");
        try {
            ArrayList<IconEntry> items = new ArrayList<>();
            while (cursor.step()) {
                // Both columns are read as long and narrowed to int, so values beyond int range
                // wrap.
                items.add(new IconEntry((int) cursor.getLong(0), (int) cursor.getLong(1)));
            }
            return items;
        } finally {
            cursor.close();
        }
    }
}
