package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.backend.BackendStandIn;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.Padding;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    static Object get(Class<?> type) {
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    static Object run(int selector, Object input) {
        return new DispatchHandler(selector).invoke(input);
    }

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theAppModuleBindsItsClasses() {
        start();
        for (Class<?> type : new Class<?>[]{Database.class, ItemStore.class, SettingsStore.class, SharedPreferences.class,
                PackageManager.class, FileStore.class, TaskQueue.class, ExportService.class, ImportService.class, CacheStore.class,
                NetworkClient.class, ImageLoader.class, AnalyticsTracker.class, LogWriter.class, ThemeRegistry.class, DeviceInfo.class,
                PermissionChecker.class, WidgetHost.class, IconCache.class, Suspendable.class, ShortcutStore.class, HomeLayout.class,
                DrawerState.class, WorkerRegistry.class, PreferenceMigrator.class, GestureHandler.class, ThemeProvider.class,
                WallpaperStore.class, AppListLoader.class, AppWidgetHost.class, GridLayout.class, CrashReporter.class,
                SearchProvider.class, IconPackLoader.class, TaskScheduler.class, CategoryModule.class}) {
            assertTrue(type.getName(), type.isInstance(get(type)));
        }
        assertSame(get(Database.class), ((DatabaseSnapshot) get(DatabaseSnapshot.class)).database);
        assertSame(get(CoroutineScope.class), get(CoroutineScope.class));
        assertSame(get(BackupManager.class), get(ThemeRegistry.class));
    }

    @Test
    public void everyRowOfOcIsDeleted() {
        start();
        CursorSource source = new CursorSource(((Database) get(Database.class)).writable());
        source.execute("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (1, 2, 0, 0), (3, 4, 1, 0)");
        run(12, source);
        assertEquals(0, DatabaseUtils.queryNumEntries(source.db, "Oc"));
    }

    @Test
    public void anInviteIsAcceptedThroughTheBackend() throws IOException {
        start();
        NetworkClient client = (NetworkClient) get(NetworkClient.class);
        assertFalse(client.expectSuccess);
        client.prefs.edit().remove(NetworkClient.BACKEND_URL).commit();
        assertThrows(IOException.class, () -> client.send(new DispatchHandler(4)));
        try (BackendStandIn backend = new BackendStandIn()) {
            client.prefs.edit().putString(NetworkClient.BACKEND_URL, backend.address()).commit();
            assertEquals("{\"method\":\"POST\",\"path\":\"/invite/accept\"}", client.send(new DispatchHandler(4)));
        }
        InviteItem request = new InviteItem();
        run(4, request);
        assertTrue(request.flag);
        assertEquals(List.of("invite", "accept"), request.segments);
    }

    static AlertDialog show(HomeActivity activity, int selector) {
        DialogBuilder builder = new DialogBuilder(activity);
        run(selector, builder);
        return builder.show();
    }

    static void check(AlertDialog dialog, String title, String message, String positive, String negative) {
        assertTrue(dialog.isShowing());
        assertEquals(title, String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(message, String.valueOf(shadowOf(dialog).getMessage()));
        assertEquals(positive, String.valueOf(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()));
        assertEquals(negative, String.valueOf(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()));
    }

    @Test
    public void dialogsOpenWithTheirTextsAndButtons() {
        HomeActivity activity = start();
        Context c = activity;
        check(show(activity, 5), c.getString(R.string.invite_accepting_failed_title), c.getString(R.string.invite_accepting_failed_restricted), "Learn more", "");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(c.getString(R.string.help_article_url, 1), shadowOf(activity).getNextStartedActivity().getDataString());
        check(show(activity, 6), c.getString(R.string.account_please_enter_email), c.getString(R.string.invite_provide_email), "Continue", "");
        check(show(activity, 7), "Loading…", "", "", "");
        check(show(activity, 8), c.getString(R.string.android_version_unsupported_title), c.getString(R.string.android_version_unsupported_features_blocked_message), "See your options", "Close");
        AlertDialog retry = show(activity, 9);
        check(retry, c.getString(R.string.set_default_launcher_failed_to_set_dialog_title_v2), c.getString(R.string.set_default_launcher_failed_to_set_dialog_message_v2), "Retry", "Not now");
        assertEquals(R.drawable.ic_ip_act_home, shadowOf(retry).getIconId());
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(retry.isShowing());
        DialogBuilder shortcut = new DialogBuilder(activity);
        run(10, shortcut);
        check(shortcut.dialog, "Switch launcher", c.getString(R.string.error_shortcut_not_default), "OK", "");
        assertEquals("Launcher", ((TextView) shortcut.content.findViewById(R.id.preview_label)).getText().toString());
        AlertDialogHost host = new AlertDialogHost(activity);
        run(11, host);
        check(host.show(), c.getString(R.string.set_default_launcher_failed_to_set_dialog_title_v3), "", "Retry", "Not now");
        assertEquals(2, host.content.getChildCount());
        run(21, new DialogBuilder(activity));
        check(ShadowAlertDialog.getLatestAlertDialog(), "Root access denied", c.getString(R.string.root_access_denied_lock_screen_text), "Help", "");
        assertEquals("root_permission_denied Bundle[{}]", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }

    @Test
    public void smallLambdasAndLibraryPieces() {
        assertEquals(List.of(true, false, true, true, false), List.of(run(0, ':'), run(0, '.'), run(1, ':'), run(2, '7'), run(2, 'a'), run(2, '٣')));
        assertEquals("en-US", run(20, Locale.US));
        StateFlags flags = new StateFlags();
        run(15, flags);
        assertTrue(flags.enabled && flags.visible && flags.locked);
        int[] refreshed = {0};
        run(16, (Refreshable) () -> refreshed[0]++);
        assertEquals(1, refreshed[0]);
        SerialDescriptor element = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement",
                PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], b -> run(13, new JsonTypeRegistry(b)));
        SerialDescriptor real = JsonElement.Companion.serializer().getDescriptor();
        for (int i = 0; i < 5; i++) {
            assertEquals(real.getElementName(i), element.getElementName(i));
            assertEquals(real.getElementDescriptor(i).getSerialName(), element.getElementDescriptor(i).getSerialName());
        }
        assertEquals("\"a\\\"b\":1", run(14, Map.entry("a\"b", JsonElementKt.JsonPrimitive(1))));
        DateTimeFormat<LocalTime> time = LocalTime.Companion.Format(b -> {
            b.hour(Padding.ZERO);
            BuilderHelper.appendChar(b, ':');
            b.minute(Padding.ZERO);
            BuilderHelper.addAll(b, new ActionFunction[]{new DispatchHandler(18)}, new DispatchHandler(19));
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("12:34:56.5", time.format(new LocalTime(12, 34, 56, 500_000_000)));
        assertEquals("12:34:00", time.format(new LocalTime(12, 34, 0, 0)));
        assertEquals(new LocalTime(12, 34, 0, 0), time.parse("12:34"));
        assertEquals(new LocalTime(1, 2, 3, 456_000_000), time.parse("01:02:03.456"));
    }
}
