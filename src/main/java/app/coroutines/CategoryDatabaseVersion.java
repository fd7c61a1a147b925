package app.coroutines;

/** A version of the app-category database. */
public final class CategoryDatabaseVersion {
    public final int value;

    public CategoryDatabaseVersion(int value) {
        this.value = value;
    }
}
