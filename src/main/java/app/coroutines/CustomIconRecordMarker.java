package app.coroutines;

/** The Shortcut table's access object. */
public final class CustomIconRecordMarker {
    public final AppDatabaseBase database;

    public CustomIconRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
