package app.coroutines;

/**
 * Deletes the rows older than the cutoff (epoch ms) from one table, picked by kind: 13
 * notifications, 0 app openings, 9 similar apps, 2 app use sessions.
 */
public final class DeleteOlderThan implements ActionFunction {
    public final int kind;
    public final long cutoff;

    public DeleteOlderThan(int kind, long cutoff) {
        this.kind = kind;
        this.cutoff = cutoff;
    }

    @Override
    public Object invoke(Object connection) {
        String sql = kind == 13 ? "DELETE FROM Notification WHERE post_time < ?"
                : kind == 0 ? "DELETE FROM Oc WHERE date < ?"
                : kind == 9 ? "DELETE FROM SimilarApp WHERE timestamp < ?"
                : "DELETE FROM AppUseSession WHERE start_time < ?";
        QueryCursor statement = ((CursorSource) connection).query(sql);
        try {
            statement.bindLong(1, cutoff);
            statement.step();
            return CompletedResult.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
