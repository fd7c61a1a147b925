/*
 * Checks two kinds of database upkeep. CacheCleanupTask deletes rows by age and reports whether
 * that worked, and DatabaseSnapshot gathers apps, feed order, history, tags and profiles into one
 * object. Rows are seeded at fixed ages before a fixed NOW, so each cut-off shows up in the table
 * counts. Tasks are suspend functions, run through runBlocking with either a given receiver or the
 * scope of the blocking coroutine.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upkeep of the database: CacheCleanupTask prunes it, DatabaseSnapshot reads it for a backup. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpkeepTest {
    /**
     * NOW is day 20,000, which is 1,728,000,000,000 ms, so every seeded time NOW minus some days
     * stays positive.
     */
    static final long DAY = 86_400_000L, NOW = 20_000 * DAY;
    Database database = DatabaseProviderTest.start();
    SQLiteDatabase db = database.writable();

    /** Runs the task as a coroutine, on the receiver or its own scope. */
    static Object run(SuspendFunction task, Object receiver) throws Exception {
        // ServiceLocator.scopeOf and continuationOf adapt the coroutine's scope and continuation
        // for task.invoke; a null receiver means the task runs on the runBlocking scope.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                task.invoke(receiver != null ? receiver : ServiceLocator.scopeOf(scope), ServiceLocator.continuationOf(c)));
    }

    /**
     * Gives one row of six values joined by |: the counts of five tables, then the comma-joined
     * AppUseId internal ids.
     */
    String counts() {
        return DatabaseProviderTest.rows(db, "SELECT (SELECT count(*) FROM Notification), (SELECT count(*) FROM Activity), (SELECT count(*) FROM Oc), "
                + "(SELECT count(*) FROM SimilarApp), (SELECT count(*) FROM AppUseSession), (SELECT group_concat(internal_id) FROM AppUseId)");
    }

    @Test
    public void oldRowsArePrunedByTableAgeAndFailuresGiveFalse() throws Exception {
        // Each table gets one row on each side of its pruning age: 366 and 364 days for
        // Notification, 91 and 89 for Activity, and 458 and 456 for Oc, SimilarApp and
        // AppUseSession.
        for (long age : new long[]{366, 364}) {
            db.execSQL("INSERT INTO Notification VALUES (NULL, 0, 1, ?, 0, 0, 0, 0, 0, 0, 0, 0)", new Object[]{NOW - age * DAY});
        }
        for (long age : new long[]{91, 89}) {
            db.execSQL("INSERT INTO Activity VALUES (1, ?, 60, 0, 0)", new Object[]{NOW - age * DAY});
        }
        db.execSQL("INSERT INTO AppUseId VALUES (1, 'a'), (2, 'b'), (3, 'c')");
        for (long age : new long[]{458, 456}) {
            db.execSQL("INSERT INTO Oc VALUES (?, 1, 0, 0, 0, 0)", new Object[]{NOW - age * DAY});
            db.execSQL("INSERT INTO SimilarApp VALUES (?, 'a', ?, 0, 0)", new Object[]{NOW - age * DAY, "b" + age});
            // The older session belongs to app 1, so after pruning only internal id 2 is still
            // used, and AppUseId keeps only 2.
            db.execSQL("INSERT INTO AppUseSession VALUES (?, ?, 60, 0, 0)", new Object[]{age == 458 ? 1 : 2, NOW - age * DAY});
        }
        assertEquals("2|2|2|2|2|1,2,3", counts());
        assertEquals(true, run(new CacheCleanupTask(0, NOW, null, new DatabaseHolder(database)), null));
        assertEquals("1|1|1|1|1|2", counts());

        // Kind 1 with a ProviderState returns the Activity history left after pruning, here the
        // single entry from 89 days ago.
        List<HistoryEntry> old = (List<HistoryEntry>) run(new CacheCleanupTask(1, NOW, null, new ProviderState(database)), null);
        assertEquals(1, old.size());
        assertEquals(NOW - 89 * DAY, old.get(0).time);

        // The two-argument task run on a CacheCleanupState changes only SimilarApp, taking its
        // count from 1 to 0.
        assertEquals(CompletedResult.INSTANCE, run(new CacheCleanupTask(NOW, null), new CacheCleanupState(new SqlHandle(database.cache()))));
        assertEquals("1|1|1|0|1|2", counts());

        // With Notification dropped the prune cannot complete, and the task reports false instead
        // of throwing.
        db.execSQL("DROP TABLE Notification");
        assertEquals(false, run(new CacheCleanupTask(0, NOW, null, new DatabaseHolder(database)), null));
    }

    @Test
    public void theSnapshotHoldsAppsFeedHistorySectionsAndProfiles() {
        for (Object[] app : new Object[][]{{4, "Alpha", "A"}, {9, "Beta", "B"}}) {
            db.execSQL("INSERT INTO App VALUES (?, ?, 'c', 0, 0, x'', 7, 1, 0, 0, 0, ?, 'l', 0, 0, 0, 0, NULL, ?)", new Object[]{app[0], app[1], app[1], app[2]});
        }
        // Feed puts item 9 at index 1 and item 4 at index 0, so the snapshot lists item 4 before
        // item 9.
        db.execSQL("INSERT INTO Feed VALUES (1, 0, 9, 0, 1, 0, 0), (1, 0, 4, 0, 0, 0, 0)");
        // Oc columns are date, item_id, item_type, and so on. The two rows of item type 0 fill
        // primaryEntries with dates 100 then 300, and the row of type 2 fills secondaryEntries.
        db.execSQL("INSERT INTO Oc VALUES (100, 4, 0, 0, 0, 5), (200, 3, 2, 0, 0, 0), (300, 9, 0, 0, 0, 0)");
        db.execSQL("INSERT INTO ContextualProfile VALUES (NULL, 'work', 0, 0, 0)");

        DatabaseSnapshot snapshot = new DatabaseSnapshot(database);
        assertEquals(9, snapshot.schemaVersion);
        assertEquals("Beta", snapshot.categories[1].label);
        assertEquals(List.of(new IconEntry(4, 0), new IconEntry(9, 0)), snapshot.items);
        assertEquals(List.of("A", "B"), snapshot.tags);
        assertEquals(300, snapshot.primaryEntries[1].time);
        assertEquals(2, snapshot.secondaryEntries[0].type);
        assertEquals(List.of("work"), snapshot.preferences);
    }
}
