/*
 * Robolectric tests of LegacyIconRequest covering equality by key, keys across a reload, the
 * drawable cache with its fallback, refused saves, and launching. Each fake app is an activity
 * with a MAIN/LAUNCHER filter added to the shadow package manager. Every lookup reloads the whole
 * list through loadAll, so it sees the package manager's current state.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.UserManager;
import android.view.View;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AbstractIconRequestTest {
    /**
     * Building the activity runs startContainer. Fields initialize in order, and every later field
     * depends on home.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final Database database = new Database();
    private final UserManager users = home.getSystemService(UserManager.class);
    /**
     * JUnit makes a new test instance for each test, so each test starts with its own empty
     * DrawableCache and Database.
     */
    private final Params params = new Params(home, new DrawableCache(), database, new IconRenderer(home), null, null,
            new UserManagerProvider(users, home.getSystemService(LauncherApps.class)));
    private final RequestData requestData = new RequestData(Process.myUserHandle(), users);

    private void install(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent keeps a repeated install, as in the cache test, from adding the
        // activity twice.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private LegacyIconRequest app(String packageName) {
        // loadAll runs fresh on every call, so two calls for one package give two separate
        // objects. A missing package ends in an AssertionError that names it.
        for (LegacyIconRequest item : LegacyIconRequest.loadAll(params, requestData)) {
            if (item.userInfo.packageName.equals(packageName)) return item;
        }
        throw new AssertionError(packageName);
    }

    private Drawable load(AbstractIconRequest item, boolean fallback) throws Exception {
        // runBlocking drives the suspending loader to completion on the test thread. The flag
        // switches to the fallback loader.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> fallback ? item.loadFallbackDrawable(home, c) : item.loadDrawable(home, c));
    }

    @Test
    public void itemsWithTheSameKeyAreEqual() {
        install("com.example.notes");
        install("com.example.maps");
        // Two separately loaded requests for the same app must be equal and have the same hash
        // code, while requests for different apps must differ.
        assertEquals(app("com.example.notes"), app("com.example.notes"));
        assertEquals(app("com.example.notes").hashCode(), app("com.example.notes").hashCode());
        assertNotEquals(app("com.example.notes"), app("com.example.maps"));
    }

    @Test
    public void aReloadKeepsEveryAppsKeyAndIcon() throws Exception {
        for (String name : new String[] {"org.demo.kites", "org.demo.owls", "org.demo.tides"}) install(name);
        LegacyIconRequest owls = app("org.demo.owls"), tides = app("org.demo.tides");
        Drawable owlsIcon = load(owls, false);
        // After an earlier app is removed between loads, the tides key must stay the same, and the
        // owls icon object must not be returned for tides.
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("org.demo.kites", "org.demo.kites.Main"));
        assertEquals(tides.itemKey, app("org.demo.tides").itemKey);
        assertNotEquals(owls, app("org.demo.tides"));
        assertNotSame(owlsIcon, load(app("org.demo.tides"), false));
    }

    @Test
    public void iconIsLoadedOnceThenTakenFromTheCache() throws Exception {
        install("com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        shadowOf(home.getPackageManager()).removePackage("com.example.notes");
        // The package is already gone at the first load, so the result is a ColorDrawable of color
        // 0, which is fully transparent. The fallback loader gives a different kind of drawable.
        Drawable missing = load(notes, false);
        assertEquals(0, ((ColorDrawable) missing).getColor());
        assertFalse(load(notes, true) instanceof ColorDrawable);
        install("com.example.notes");
        // After the reinstall, a fresh request still returns that same transparent drawable, so
        // the first result was cached under the key and reused.
        assertSame(missing, load(app("com.example.notes"), false));
    }

    @Test
    public void itemsOutOfTheStoredRangesAreRefusedBeforeSaving() {
        ((AppDatabaseBase) database).open(home, "items.db", new MigrationStep[0]);
        install("com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        notes.save(1, 0);
        // Each of these three keys is refused with IllegalStateException before anything is
        // written.
        for (IconEntry key : new IconEntry[] {new IconEntry(0, 0), new IconEntry(0x1000000, 0), new IconEntry(5, 256)}) {
            LegacyIconRequest item = new LegacyIconRequest(notes.userInfo, key, "Notes", requestData, params);
            assertThrows(IllegalStateException.class, () -> item.save(1, 1));
        }
        assertEquals(1, DatabaseUtils.queryNumEntries(database.writable(), "Feed"));
        // The only row is the first save, stored under the valid key's subId.
        assertEquals(notes.itemKey.subId, DatabaseUtils.longForQuery(database.writable(), "SELECT item_id FROM Feed", null));
    }

    @Test
    public void launchStartsTheActivityWithTheViewsOptions() {
        install("com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        View view = new View(home);
        view.layout(0, 0, 40, 60);
        Bundle options = LaunchOptions.makeBundle(view, home);
        notes.launch(home, view, null, options);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(notes.userInfo.component, started.intent.getComponent());
        assertSame(options, started.options);
        // The bundle reaches the started activity as the same object, and it records the 60-pixel
        // height of the view's 40 by 60 layout.
        assertEquals(60, options.getInt("android:activity.animHeight"));
    }
}
