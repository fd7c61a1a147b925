/*
 * Checks the secret-command dump. For each shortcut it must list the categories from the launch
 * intent, from the database and from the backend, and then the cached categories for each shortcut
 * id. The test inserts a Shortcut row, registers a matching ShortcutEntry with ShortcutHost, and
 * runs both suspending dump functions through runBlocking.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserManager;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DumpContinuationTest {
    /**
     * Setting up HomeActivity creates the app services, including the Database and ShortcutHost
     * that get looks up.
     */
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * Looks up a singleton in ServiceLocator by its Kotlin class.
     */
    static <T> T get(Class<T> type) {
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * The row stores the launch intent as a URI with the APP_EMAIL category and the
     * comma-separated categories music and news, so each source has something different to report.
     */
    @Test
    public void theSecretCommandDumpsEachShortcutsSourcesThenTheCache() throws Exception {
        get(Database.class).writable().execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank)"
                + " VALUES ('p', 0, 'c', ?, 'music,news', 'Compose', 'compose', 0, 0, 0, 0, 0, 0, 0, 0, 0)",
                new Object[] {new Intent("v").addCategory("android.intent.category.APP_EMAIL").toUri(0)});
        UserManager users = activity.getSystemService(UserManager.class);
        Params params = new Params(activity, new DrawableCache(), get(Database.class), new IconRenderer(activity), null, null,
                new UserManagerProvider(users, activity.getSystemService(LauncherApps.class)));
        // The id "c" and package "p" match the row inserted above.
        ShortcutInfo info = new ShortcutInfo.Builder(activity, "c").setShortLabel("Compose").setIntent(new Intent("v")).build();
        get(ShortcutHost.class).shortcuts.add(new ShortcutEntry(info, new ShortcutTarget("p", null, Process.myUserHandle(), "c"),
                new IconEntry(5, 2), new RequestData(Process.myUserHandle(), users), params));

        SecretCommandActions actions = new SecretCommandActions();
        // Expected format: the label, the id in parentheses, then each source name with its
        // category list, and a blank line after each shortcut. The backend list is empty here.
        assertEquals("Compose (c): [Intent: [android.intent.category.APP_EMAIL]], [Database: [music, news]], [Backend: []]\n\n",
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> DumpContinuationKt.dumpShortcuts(actions, done)).toString());
        // The cache dump is keyed by shortcut id and reports the locally stored categories.
        assertEquals("c: [Local: [music, news]], [Backend: []]\n\n",
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> DumpContinuationKt.dumpCacheMap(actions, done)).toString());
    }
}
