package app.coroutines;

/** The access object of a table that the backup reads. */
public final class TagMarkerDao {
    public final AppDatabaseBase db;

    public TagMarkerDao(AppDatabaseBase db) {
        this.db = db;
    }
}
