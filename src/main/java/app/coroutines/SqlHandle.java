package app.coroutines;

/** The cache of similar apps (the server's answers) in the database. */
public final class SqlHandle {
    public final CoverDao cacheTable;

    public SqlHandle(CoverDao cacheTable) {
        this.cacheTable = cacheTable;
    }

    /** Expires the entries of the cache that were stored before now (epoch ms). */
    public void notes(CoverDao table, long now, int mask) {
        DatabaseTransactions.runInTransaction(table.table, false, true, new DeleteOlderThan(9, now));
    }
}
