package app.coroutines;

/** One of the database's access objects. */
public final class PostRecordMarker {
    public final AppDatabaseBase database;

    public PostRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
