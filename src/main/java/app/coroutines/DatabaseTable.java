/*
 * Keeps one database twice: as AppDatabaseBase in value and, the same object, as DatabaseHandle.
 */
package app.coroutines;

/** The App table's access object. */
public final class DatabaseTable {
    public final AppDatabaseBase value;
    public final DatabaseHandle handle;

    public DatabaseTable(AppDatabaseBase value) {
        this.value = value;
        this.handle = value;
    }
}
