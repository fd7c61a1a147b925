package app.coroutines;

/** The access object of a table that is pruned by age. */
public final class CoverDao {
    public final AppDatabaseBase table;

    public CoverDao(AppDatabaseBase table) {
        this.table = table;
    }
}
