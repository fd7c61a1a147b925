/*
 * Checks that a CategoryVersionListener taken from the dispatch handler keeps its own version and
 * each added CategoryVersionSync in step with an integer that RemoteConfigStore holds under one
 * key. The test seeds a negative value, adds two syncs, then pushes a valid and a negative value.
 * It reads both logged errors, and finally removes the syncs one at a time to see the store
 * listener dropped only after the last.
 */
package app.coroutines;

import static org.junit.Assert.*;

import bitpit.launcher.categorization.CategoryVersionSync;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CategoryVersionListenerTest {
    static final String KEY = "current_category_database_version";

    @Test
    public void observersFollowTheRemoteVersion() {
        DispatchHandlerTest.start();
        CategoryVersionListener listener = (CategoryVersionListener) DispatchHandlerTest.get(CategoryModule.class);
        RemoteConfigStore store = RemoteConfigStore.instance;
        // Seeding -2 before any sync is added makes the first read fail to parse, so the
        // listener's version stays at 0 and the first error is logged.
        store.setValue(KEY, -2);
        CategoryVersionSync first = new CategoryVersionSync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        CategoryVersionSync second = new CategoryVersionSync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        listener.addCategory(first);
        listener.addCategory(second);
        assertEquals(0, listener.version.value);
        // Two added syncs share a single store registration.
        assertEquals(1, store.listeners.size());
        store.setValue(KEY, 4);
        assertEquals(List.of(4, 4, 4), List.of(listener.version.value, first.version, second.version));
        store.setValue(KEY, -1);
        // The negative update is rejected, so the last good value, 4, is kept.
        assertEquals(4, listener.version.value);
        assertEquals("Failed to parse version number: -2 Failed to parse new version number: -1",
                ShadowLog.getLogsForTag("ErrorReporter").get(0).msg + " " + ShadowLog.getLogsForTag("ErrorReporter").get(1).msg);
        listener.removeCategory(first);
        // Still registered while the second sync remains.
        assertTrue(listener.registered);
        listener.removeCategory(second);
        assertFalse(listener.registered);
        assertTrue(store.listeners.isEmpty());
    }
}
