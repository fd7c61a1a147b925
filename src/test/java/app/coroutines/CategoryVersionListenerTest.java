package app.coroutines;

import static org.junit.Assert.*;

import bitpit.launcher.categorization.CategoryVersionSync;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CategoryVersionListenerTest {
    static final String KEY = "current_category_database_version";

    @Test
    public void observersFollowTheRemoteVersion() {
        CategoryVersionListener listener = (CategoryVersionListener) LauncherActionDispatcherTest.get(
                KoinApplication.Companion.init().modules(MigrationDatabase.of(new LauncherActionDispatcher(26))).getKoin(),
                CategoryModule.class, null);
        RemoteConfigStore store = RemoteConfigStore.instance;
        store.setValue(KEY, -2);
        CategoryVersionSync first = new CategoryVersionSync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        CategoryVersionSync second = new CategoryVersionSync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        listener.addCategory(first);
        listener.addCategory(second);
        assertEquals(0, listener.version.value);
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).msg.contains("-2"));
        assertEquals(1, store.listeners.size());

        store.setValue(KEY, 4);
        assertEquals(4, listener.version.value);
        assertEquals(4, first.version);
        assertEquals(4, second.version);

        store.setValue(KEY, -1);
        assertEquals(4, listener.version.value);
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(1).msg.contains("-1"));

        listener.removeCategory(first);
        assertTrue(listener.registered);
        listener.removeCategory(second);
        assertFalse(listener.registered);
        assertTrue(store.listeners.isEmpty());
    }
}
