package app.coroutines;

/** The Activity table's access object. */
public final class ContextualMarker {
    public final AppDatabaseBase database;

    public ContextualMarker(AppDatabaseBase database) {
        this.database = database;
    }
}
