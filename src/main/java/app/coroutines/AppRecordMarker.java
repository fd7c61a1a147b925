package app.coroutines;

/** One of the database's access objects. */
public final class AppRecordMarker {
    public final AppDatabaseBase database;

    public AppRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
