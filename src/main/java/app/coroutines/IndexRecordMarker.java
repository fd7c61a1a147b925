package app.coroutines;

/** One of the database's access objects. */
public final class IndexRecordMarker {
    public final AppDatabaseBase database;

    public IndexRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
