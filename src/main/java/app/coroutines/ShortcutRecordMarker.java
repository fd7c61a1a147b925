package app.coroutines;

/** One of the database's access objects. */
public final class ShortcutRecordMarker {
    public final AppDatabaseBase database;

    public ShortcutRecordMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
