package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanupTaskTest {
    static final long DAY = 86_400_000L, NOW = 20_000 * DAY;
    Database database = DatabaseProviderTest.start();
    SQLiteDatabase db = database.writable();

    /** Runs the task as a coroutine, on the receiver or else on its own scope. */
    static Object run(SuspendFunction task, Object receiver) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                task.invoke(receiver != null ? receiver : ServiceLocator.scopeOf(scope), ServiceLocator.continuationOf(c)));
    }

    String counts() {
        return DatabaseUtils.stringForQuery(db, "SELECT (SELECT count(*) FROM Notification)||(SELECT count(*) FROM Activity)"
                + "||(SELECT count(*) FROM Oc)||(SELECT count(*) FROM SimilarApp)||(SELECT count(*) FROM AppUseSession)"
                + "||(SELECT group_concat(internal_id) FROM AppUseId)", null);
    }

    @Test
    public void oldRowsArePrunedByTableAgeAndFailuresGiveFalse() throws Exception {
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
            db.execSQL("INSERT INTO AppUseSession VALUES (?, ?, 60, 0, 0)", new Object[]{age == 458 ? 1 : 2, NOW - age * DAY});
        }
        assertEquals("222221,2,3", counts());
        assertEquals(true, run(new CacheCleanupTask(0, NOW, null, new DatabaseHolder(database)), null));
        assertEquals("111112", counts());

        List<HistoryEntry> old = (List<HistoryEntry>) run(new CacheCleanupTask(1, NOW, null, new ProviderState(database)), null);
        assertEquals(1, old.size());
        assertEquals(NOW - 89 * DAY, old.get(0).time);

        assertEquals(CompletedResult.INSTANCE, run(new CacheCleanupTask(NOW, null), new CacheCleanupState(new SqlHandle(database.cache()))));
        assertEquals("111012", counts());

        db.execSQL("DROP TABLE Notification");
        assertEquals(false, run(new CacheCleanupTask(0, NOW, null, new DatabaseHolder(database)), null));
    }
}
