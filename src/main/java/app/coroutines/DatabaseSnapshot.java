/*
 * Reads a set of values from a Database once, in the constructor, and keeps them as final fields:
 * the schema version, categories, marker items, tags, two history entry arrays and preferences.
 * Most of the reads go through QueryRunner.runBlocking, which is given a database handle, the
 * flags true and false, and a query object; each result is cast to its field's type. The tag and
 * preference lists come straight from getValues() on their list objects.
 */
package app.coroutines;

import bitpit.launcher.savesystem.Database;

import java.util.List;

public final class DatabaseSnapshot {
    public final Database database;
    public final List tags;
    public final HistoryEntry[] primaryEntries;
    public final HistoryEntry[] secondaryEntries;
    public final List preferences;
    public final int schemaVersion;
    public final CategoryEntry[] categories;
    public final List items;

    public DatabaseSnapshot(Database database) {
        this.database = database;
        Integer version = (Integer) QueryRunner.runBlocking(database.getTable().value, true, false, new AppActionDispatcher(26));
        // A null version result becomes 0, so schemaVersion is never left unset.
        this.schemaVersion = version != null ? version.intValue() : 0;
        DatabaseTable table = database.getTable();
        this.categories = (CategoryEntry[]) QueryRunner.runBlocking(table.value, true, false,
                new AppActionDispatcher(table, 28));
        TagMarkerDao markerDao = database.getTagMarker();
        this.items = (List) QueryRunner.runBlocking(markerDao.db, true, false, new MarkerQuery(markerDao, 20));
        this.tags = database.getTagList().getValues();
        this.primaryEntries = (HistoryEntry[]) QueryRunner.runBlocking(database.getEntryList().db, true, false,
                new EntryQuery(0, 7));
        // This read differs from the primary one only in the first EntryQuery argument, 1 instead
        // of 0.
        this.secondaryEntries = (HistoryEntry[]) QueryRunner.runBlocking(database.getEntryList().db, true, false,
                new EntryQuery(1, 7));
        this.preferences = database.getPreferenceList().getValues();
    }
}
