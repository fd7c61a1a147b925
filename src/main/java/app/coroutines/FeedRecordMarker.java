package app.coroutines;

/** One of the database's access objects. */
public final class FeedRecordMarker {
    public final AppDatabaseBase database;

    public FeedRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
