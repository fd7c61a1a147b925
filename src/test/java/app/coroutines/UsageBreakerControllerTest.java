package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Process;
import android.view.View;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;

import java.time.Clock;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageBreakerControllerTest {
    static final String KEY = "bitpit.launcher.key.ENABLE_USAGE_BREAKER";
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    final BreakerHost host = new BreakerHost(new ActiveApps(List.of("com.example.game")));
    final BreakerStore store = new BreakerStore();
    final UsageNotifier notifier = new UsageNotifier(context, new AlertState(store));
    final View overlay = new View(context);
    final Database database = new Database();
    final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    UsageBreakerController controller() {
        ((AppDatabaseBase) database).open(context, "usage.db", new MigrationStep[0]);
        SettingsRepoImpl settings = new SettingsRepoImpl(prefs);
        BreakerFactory factory = new BreakerFactory(new AppTrackerImpl(), Clock.systemUTC(), host, settings,
                new UsageTracker(), new ScreenMonitorImpl(), overlay);
        return new UsageBreakerController(host, prefs, new AppContext(), new AppDispatcherImpl(60), factory,
                new UsageAccessImpl(context), new PermissionStateImpl(context), notifier, store, new FeatureFlags(),
                settings, new FlowSource(), new EventBus(), new LauncherHost(), new ContextualMarker(database), new UsageScope());
    }

    void usageAccess(int mode) {
        context.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName(), mode);
    }

    @Test
    public void theAlertJobFollowsTheSettingAndUsageAccess() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        UsageBreakerController controller = controller();
        assertTrue(host.getListeners().contains(controller));
        prefs.edit().putBoolean(KEY, true).commit();
        assertNull(controller.getAlertJob());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        controller.onRefresh(new RefreshRequest());
        UsageAlertJob job = controller.getAlertJob();
        assertNotNull(job);
        assertTrue(host.getListeners().contains(job));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> controller.updateAlertAsync(new UsageCheckRequest(0), false, c));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        job.getNotificationStatus().setShowing(true);

        prefs.edit().putBoolean(KEY, false).commit();
        assertNull(controller.getAlertJob());
        assertFalse(host.getListeners().contains(job));
        assertTrue(job.getState() instanceof StoppedState);
        assertEquals(View.GONE, overlay.getVisibility());
        assertSame(controller, store.getReports().get(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        assertTrue(store.getReports().containsKey(BreakerReason.USAGE_BREAKER_NO_NOTIFICATIONS));
        assertEquals(true, notifier.getAlertState().getFeatures().get(AlertFeature.USAGE_BREAKER));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void withoutUsageAccessTheAlertSaysSo() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        UsageBreakerController controller = controller();
        assertTrue(controller.isUsageAlertNeeded(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        AlertItem alert = controller.createUsageAlert(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION,
                new TaggedHolder(null, null, new ItemTypeMarker(), 0));
        assertEquals(R.string.usage_breaker_no_usage_access, alert.getTextRes());
        assertEquals(R.drawable.ic_ip_act_alert, alert.getIconRes());
        usageAccess(AppOpsManager.MODE_IGNORED);
        assertFalse(controller.isUsageAlertNeeded(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION));
        try {
            controller.createUsageAlert(BreakerReason.USAGE_BREAKER_NO_NOTIFICATIONS, new TaggedHolder(null, null, new ItemTypeMarker(), 0));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aDirtyUiRunsTheDaysUsageCheckOnce() throws Exception {
        UsageBreakerController controller = controller();
        long now = System.currentTimeMillis();
        for (boolean dirty : new boolean[] {true, true, false}) {
            long timestamp = dirty ? now : now - 3 * 86_400_000L;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> controller.updateAlertAsync(new UsageCheckRequest(timestamp), dirty, c));
        }
        try (Cursor rows = database.writable().rawQuery("SELECT start_time, time_zone_offset FROM Activity WHERE type = 8", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(Constants.startTime(now), rows.getLong(0));
            assertEquals(60, rows.getInt(1));
        }
    }
}
