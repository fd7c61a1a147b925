package app.coroutines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseSnapshotTest {

    @Test
    public void theSnapshotHoldsAppsFeedHistorySectionsAndProfiles() {
        Database database = DatabaseProviderTest.start();
        SQLiteDatabase db = database.writable();
        db.execSQL("INSERT INTO App VALUES (4, 'a', 'a.A', 0, 0, x'', 7, 1, 0, 0, 0, 'Alpha', 'alpha', 0, 0, 0, 0, NULL, 'A'), "
                + "(9, 'b', 'b.B', 0, 0, x'', 7, 1, 0, 0, 0, 'Beta', 'beta', 0, 0, 0, 0, NULL, 'B')");
        db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 0, 9, 0, 1), (1, 0, 4, 0, 0)");
        db.execSQL("INSERT INTO Oc VALUES (100, 4, 0, 0, 0, 5), (200, 3, 2, 0, 0, 0), (300, 9, 0, 0, 0, 0)");
        db.execSQL("INSERT INTO ContextualProfile VALUES (NULL, 'work', 0, 0, 0)");

        DatabaseSnapshot snapshot = new DatabaseSnapshot(database);
        assertEquals(9, snapshot.schemaVersion);
        assertEquals(2, snapshot.categories.length);
        assertEquals("Beta", snapshot.categories[1].label);
        assertEquals(List.of(new IconEntry(4, 0), new IconEntry(9, 0)), snapshot.items);
        assertEquals(List.of("A", "B"), snapshot.tags);
        assertArrayEquals(new long[]{100, 300}, new long[]{snapshot.primaryEntries[0].time, snapshot.primaryEntries[1].time});
        assertEquals(2, snapshot.secondaryEntries[0].type);
        assertEquals(List.of("work"), snapshot.preferences);
    }
}
