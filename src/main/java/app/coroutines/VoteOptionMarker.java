package app.coroutines;

/** One of the database's access objects. */
public final class VoteOptionMarker {
    public final AppDatabaseBase database;

    public VoteOptionMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
