package app.coroutines;

/** One of the database's access objects. */
public final class WallpaperMarker {
    public final AppDatabaseBase database;

    public WallpaperMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
