package app.coroutines;

/** One of the database's access objects. */
public final class ThemeLogMarker {
    public final AppDatabaseBase database;

    public ThemeLogMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
