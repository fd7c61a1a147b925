package app.coroutines;

/** One of the database's access objects. */
public final class NotificationMarker {
    public final AppDatabaseBase database;

    public NotificationMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
