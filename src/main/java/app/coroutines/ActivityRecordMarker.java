package app.coroutines;

/** One of the database's access objects. */
public final class ActivityRecordMarker {
    public final AppDatabaseBase database;

    public ActivityRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
