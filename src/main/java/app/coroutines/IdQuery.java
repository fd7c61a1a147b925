package app.coroutines;

import android.database.DatabaseUtils;

/** A query of the Shortcut table by a shortcut id, run on a connection. */
public final class IdQuery implements ActionFunction {
    public final String id;
    public final int kind;

    public IdQuery(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    /** The number of rows with the id. */
    @Override
    public Object invoke(Object connection) {
        return DatabaseUtils.longForQuery(((CursorSource) connection).db, "SELECT COUNT(*) FROM Shortcut WHERE shortcut_id = ?", new String[]{id});
    }
}
