/*
 * Builds a UsageBreakerController over real shared preferences, a database and simple
 * collaborators. It checks that the alert job exists only while the usage breaker setting is on
 * and usage access is allowed. Turning the setting off detaches the job, hides the overlay and
 * leaves no notification. It also checks which alerts the controller builds, and that dirty
 * updates store one usage-check row per day.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.view.View;
import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UsageBreakerControllerTest {
    static final String KEY = "bitpit.launcher.key.ENABLE_USAGE_BREAKER";
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences("launcher", 0);
    /**
     * The host reports a single active app package.
     */
    final BreakerHost host = new BreakerHost(new ActiveApps(List.of("com.example.game")));
    final BreakerStore store = new BreakerStore();
    final View overlay = new View(context);
    final Database database = new Database();
    final UsageBreakerController controller;

    public UsageBreakerControllerTest() {
        ((AppDatabaseBase) database).open(context, "usage.db", new MigrationStep[0]);
        SettingsRepoImpl settings = new SettingsRepoImpl(prefs);
        controller = new UsageBreakerController(host, prefs, new AppContext(), new AppDispatcherImpl(60),
                new BreakerFactory(new AppTrackerImpl(), java.time.Clock.systemUTC(), host, settings, new UsageTracker(), new ScreenMonitorImpl(), overlay),
                new UsageAccessImpl(context), new PermissionStateImpl(context), new UsageNotifier(context, new AlertState(store)), store,
                new FeatureFlags(), settings, new FlowSource(), new EventBus(), new LauncherHost(), new ContextualMarker(database), new UsageScope());
    }

    void usageAccess(int mode) {
        // Sets the usage-stats app op for this package's uid, which the usage-access check reads.
        context.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName(), mode);
    }

    void update(long timestamp, boolean dirty) throws Exception {
        // Runs the suspend updateAlertAsync to completion on the test thread.
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> controller.updateAlertAsync(new UsageCheckRequest(timestamp), dirty, c));
    }

    @Test
    public void theAlertJobFollowsTheSettingAndUsageAccess() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        prefs.edit().putBoolean(KEY, true).commit();
        assertNull(controller.getAlertJob());
        // With the setting on but access ignored, no job exists and the missing-permission alert
        // is needed.
        assertTrue(controller.isUsageAlertNeeded(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // After access is granted, a refresh creates the job, registers it as a host listener and
        // shows the overlay.
        controller.onRefresh(new RefreshRequest());
        UsageAlertJob job = controller.getAlertJob();
        assertTrue(host.getListeners().contains(job) && overlay.getVisibility() == View.VISIBLE);
        update(0, false);
        // Marks the job's notification as showing before the setting is turned off.
        job.getNotificationStatus().setShowing(true);

        prefs.edit().putBoolean(KEY, false).commit();
        assertNull(controller.getAlertJob());
        assertFalse(host.getListeners().contains(job) || overlay.getVisibility() == View.VISIBLE);
        // Turning the setting off leaves the controller registered in the store's reports under
        // the missing-permission reason, while the alert is no longer needed.
        assertSame(controller, store.getReports().get(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        assertTrue(shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertFalse(controller.isUsageAlertNeeded(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        TaggedHolder holder = new TaggedHolder(null, null, new ItemTypeMarker(), 0);
        assertEquals(R.string.usage_breaker_no_usage_access, controller.createUsageAlert(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION, holder).getTextRes());
        // Only the missing-permission reason maps to an alert; the no-notifications reason throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> controller.createUsageAlert(BreakerReason.USAGE_BREAKER_NO_NOTIFICATIONS, holder));
    }

    @Test
    public void aDirtyUiRunsTheDaysUsageCheckOnce() throws Exception {
        long now = System.currentTimeMillis();
        // Two dirty updates at the same time and a clean one three days earlier together leave
        // exactly one type 8 row, whose start time comes from Constants.startTime(now).
        update(now, true);
        update(now, true);
        update(now - 3 * 86_400_000L, false);
        try (Cursor rows = database.writable().rawQuery("SELECT start_time, time_zone_offset FROM Activity WHERE type = 8", null)) {
            assertTrue(rows.getCount() == 1 && rows.moveToFirst());
            assertEquals(Constants.startTime(now), rows.getLong(0));
            assertEquals(60, rows.getInt(1));
        }
    }
}
