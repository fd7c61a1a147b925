package app.coroutines;

/** One of the database's access objects. */
public final class OcRecordMarker {
    public final AppDatabaseBase database;

    public OcRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
