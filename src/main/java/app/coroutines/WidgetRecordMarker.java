package app.coroutines;

/** One of the database's access objects. */
public final class WidgetRecordMarker {
    public final AppDatabaseBase database;

    public WidgetRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
