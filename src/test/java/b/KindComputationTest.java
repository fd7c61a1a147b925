/*
 * Exercises KindComputation.compute across many kind numbers, each paired with its own payload
 * type, inside a Robolectric HomeActivity that supplies context, system services and preferences.
 * The helper k wraps one compute call, so each assertion reads as a kind plus a payload. Several
 * tests check side effects rather than return values, reading shadow state such as started
 * activities, memory class, sensors and the vibrator.
 */
package b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.inputmethod.InputMethodManager;

import java.io.*;
import java.net.*;
import java.util.*;

import app.coroutines.*;
import bitpit.launcher.backend.weather.model.*;
import bitpit.launcher.notification.batching.BatchedNotificationsActivity;
import bitpit.launcher.ui.HomeActivity;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class KindComputationTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity. setup()
     * takes it through create, start and resume.
     */
    final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    static Object k(int kind, Object payload) {
        return new KindComputation(kind, payload).compute();
    }

    @Test
    public void premiumOnlyForAStoredActiveState() {
        SharedPreferences preferences = home.getSharedPreferences("premium", Context.MODE_PRIVATE);
        SettingsHolder settings = new SettingsHolder(preferences, home, null);
        // Kind 7 must give false with no stored value and with malformed JSON, and true only once
        // JSON with type "active" is stored.
        assertEquals(false, k(7, settings));
        preferences.edit().putString(Settings.PREMIUM_KEY, "{not json").commit();
        assertEquals(false, k(7, settings));
        preferences.edit().putString(Settings.PREMIUM_KEY, "{\"type\":\"active\",\"license\":\"lifetime\"}").commit();
        assertEquals(true, k(7, settings));
    }

    @Test
    public void launchIntentOpensTheAppOnANewTask() {
        ComponentName component = new ComponentName("org.example.notes", "org.example.notes.Main");
        Intent intent = (Intent) k(8, new LauncherInfo(new ShortcutTarget("org.example.notes", component, null)));
        home.startActivity(intent);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(component, started.getComponent());
        // The comparison is exact: the flags must be these two and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    @Test
    public void versionNoticesAreSubscribed() {
        UpdateHolder holder = new UpdateHolder(new VersionChecker());
        k(4, holder);
        // Kind 4 must set the channel to true and register the holder as the only subscriber for
        // every VersionEvent value.
        assertEquals(true, holder.eventChannel.getValue());
        for (VersionEvent event : VersionEvent.values()) {
            assertEquals(Collections.singletonList(holder), holder.listener.subscribers.get(event));
        }
    }

    @Test
    public void memoryCacheTakesAShareOfTheMemoryClass() {
        shadowOf(home.getSystemService(ActivityManager.class)).setMemoryClass(100);
        CacheStore cache = (CacheStore) k(27, new CacheContextHolder(home));
        // Memory class is in megabytes. With 100, 20971520 bytes is 20 MiB, a fifth of it. On a
        // low-RAM device 15728640 bytes is 15 MiB, so the share drops to 15%.
        assertEquals(20971520, ((LruBitmapCache) cache.strongCache).maxSize());
        // Both caches in the store must share one weak cache object.
        assertSame(((LruBitmapCache) cache.strongCache).weakCache, cache.weakCache);
        shadowOf(home.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
        assertEquals(15728640, ((LruBitmapCache) ((CacheStore) k(27, new CacheContextHolder(home))).strongCache).maxSize());
    }

    @Test
    public void openHelperAndInMemoryDatabase() {
        OpenHelper helper = (OpenHelper) k(24, new DatabaseConfig(home, "notes.db", new CallbackHandler(3), true, false, true));
        SQLiteDatabase db = helper.getWritableDatabase();
        // The database must live under the no-backup directory with version 3, the only version
        // passed in, and with write-ahead logging on. The helper must keep the same database
        // object it returns.
        assertEquals(new File(home.getNoBackupFilesDir(), "notes.db").getPath(), db.getPath());
        assertEquals(3, db.getVersion());
        assertTrue(db.isWriteAheadLoggingEnabled());
        assertSame(db, helper.dbRef.db);
        CursorSource memory = (CursorSource) k(17, new DatabaseFactory());
        memory.execute("CREATE TABLE t (x INTEGER)");
        // ":memory:" is SQLite's name for a database held only in RAM.
        assertEquals(":memory:", memory.db.getPath());
    }

    @Test
    public void clockWeatherAndFoldable() {
        Paint paint = (Paint) k(2, Paint.Style.STROKE);
        assertTrue(paint.isAntiAlias());
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertEquals(Paint.Cap.ROUND, paint.getStrokeCap());
        DailyTemperatures converted = (DailyTemperatures) k(18, new DailyWeatherDataPoint(0, new DailyTemperatures(-40, 100, 0, 20, 10, 5)));
        // Each value follows F = C × 9/5 + 32. For example, -40 stays -40, 100 gives 212, 0 gives
        // 32, 20 gives 68, 10 gives 50 and 5 gives 41.
        assertEquals(new DailyTemperatures(-40, 212, 32, 68, 50, 41), converted);
        assertNotNull(((ClockWeatherSpan) k(25, home)).getTextSize());
        assertEquals(false, k(23, new SensorHolder(home)));
        shadowOf(home.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(36));
        // Kind 23 gives false until a sensor of type 36 is registered with the shadow
        // SensorManager, and true after that.
        assertEquals(true, k(23, new SensorHolder(home)));
    }

    @Test
    public void systemServicesScreensAndSettings() {
        assertSame(home.getSystemService(AlarmManager.class), k(1, new ContextHolder(home)));
        assertTrue(k(10, new ResultHolder(home)) instanceof InputMethodManager);
        assertSame(home.getSystemService(ConnectivityManager.class), k(28, new Suspendable(home)));
        BatchedNotificationsActivity batched = Robolectric.buildActivity(BatchedNotificationsActivity.class).setup().get();
        k(12, batched);
        // Kind 12 must finish the activity. The second call, on an activity already finishing,
        // must not throw.
        assertTrue(batched.isFinishing());
        k(12, batched);
        SharedPreferences preferences = home.getSharedPreferences("tips", Context.MODE_PRIVATE);
        String key = "bitpit.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS";
        preferences.edit().putBoolean(key, true).commit();
        k(15, preferences);
        // Reading with default true and getting false proves the key was rewritten as false, not
        // removed.
        assertFalse(preferences.getBoolean(key, true));
        Bundle arguments = new Bundle();
        arguments.putLong("id", 7L);
        // The bundle must come back as a map from each key to its value.
        assertEquals(Map.of("id", 7L), k(21, arguments));
    }

    @Test
    public void launchRunsTheRefreshInTheScope() throws Exception {
        int[] refreshes = {0};
        ScopeHolder holder = new ScopeHolder();
        // The unconfined dispatcher runs a launched block on the calling thread until its first
        // suspension. So the refresh has already run once when k returns.
        holder.scope = new ContextScope(ExecutionContext.of(Dispatchers.getUnconfined()));
        holder.refreshable = () -> refreshes[0]++;
        k(20, holder);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void pingClosesWithAProtocolErrorWhenItFails() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 1 on loopback is enough for the
        // single client connected next.
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket socket = new Socket(peer.getInetAddress(), peer.getLocalPort());
             Socket accepted = peer.accept()) {
            Retrier connection = new Retrier(socket);
            k(26, connection);
            byte[] frame = new byte[17];
            new DataInputStream(accepted.getInputStream()).readFully(frame);
            // The peer must receive exactly these 17 bytes, with no error recorded yet.
            assertArrayEquals(new byte[]{0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}, frame);
            assertEquals(0, connection.errorCode);
            socket.shutdownOutput();
            k(26, connection);
            // With output shut down, the next ping cannot be written. That failure must set
            // errorCode 2 and close the socket.
            assertEquals(2, connection.errorCode);
            assertTrue(socket.isClosed());
        }
    }

    @Test
    public void smallKinds() {
        int[] runs = {0};
        assertEquals(true, k(0, new ComputeTask(() -> runs[0]++)));
        // Kind 0 must run the task exactly once and give true.
        assertEquals(1, runs[0]);
        PendingResult pending = new PendingResult();
        // Kind 3 throws IllegalStateException while no result is set, then returns normally once
        // one is.
        assertThrows(IllegalStateException.class, () -> k(3, pending));
        pending.setResult("x");
        k(3, pending);
        assertEquals(Arrays.asList("a", "b"), k(9, new Object[]{"a", "b"}));
        assertEquals(true, k(14, new FloatHolder(0.5f)));
        // 0.5 gives true and 0.49 gives false, so the cut-off lies between them, with 0.5 itself
        // counting as true.
        assertEquals(false, k(14, new FloatHolder(0.49f)));
        k(22, new ActionHolder(home));
        // Exactly one primitive vibration effect must have been played.
        assertEquals(1, shadowOf(home.getSystemService(Vibrator.class)).getPrimitiveSegmentsInPrimitiveEffects().size());
        ViewStateHolder state = new ViewStateHolder();
        assertEquals(true, k(29, new ViewStateHolderBox(state)));
        state.ready = true;
        assertEquals(true, k(29, new ViewStateHolderBox(state)));
        state.items.add("item");
        // The result is true while items is empty, whether or not ready is set. One item makes it
        // false.
        assertEquals(false, k(29, new ViewStateHolderBox(state)));
    }
}
