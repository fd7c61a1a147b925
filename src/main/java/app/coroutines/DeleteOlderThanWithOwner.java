package app.coroutines;

import java.util.ArrayList;

/**
 * The activities that started before the cutoff (epoch ms) in the owner's table: made with the
 * owner first it deletes them, made with the cutoff first it lists them as HistoryEntries.
 */
public final class DeleteOlderThanWithOwner implements ActionFunction {
    public final CoverDao owner;
    public final long cutoff;
    public final boolean list;

    public DeleteOlderThanWithOwner(CoverDao owner, long cutoff) {
        this.owner = owner;
        this.cutoff = cutoff;
        this.list = false;
    }

    public DeleteOlderThanWithOwner(long cutoff, CoverDao owner) {
        this.owner = owner;
        this.cutoff = cutoff;
        this.list = true;
    }

    @Override
    public Object invoke(Object connection) {
        QueryCursor statement = ((CursorSource) connection).query(list
                ? "SELECT start_time, type, duration FROM Activity WHERE start_time < ? ORDER BY start_time"
                : "DELETE FROM Activity WHERE start_time < ?");
        try {
            statement.bindLong(1, cutoff);
            ArrayList<HistoryEntry> entries = new ArrayList<>();
            while (statement.step()) {
                entries.add(new HistoryEntry(statement.getLong(0), 0, (int) statement.getLong(1), statement.getLong(2)));
            }
            return list ? entries : CompletedResult.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
