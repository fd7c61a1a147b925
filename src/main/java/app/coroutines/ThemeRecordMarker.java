package app.coroutines;

/** One of the database's access objects. */
public final class ThemeRecordMarker {
    public final AppDatabaseBase database;

    public ThemeRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
