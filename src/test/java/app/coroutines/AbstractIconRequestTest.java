package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.UserManager;
import android.database.DatabaseUtils;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AbstractIconRequestTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final Database database = openDatabase();
    private final Params params = new Params(home, new DrawableCache(), database, new IconRenderer(home), null, null,
            new UserManagerProvider(home.getSystemService(UserManager.class), home.getSystemService(LauncherApps.class)));
    private final RequestData requestData = new RequestData(Process.myUserHandle(), home.getSystemService(UserManager.class));

    private Database openDatabase() {
        Database database = new Database();
        ((AppDatabaseBase) database).open(home, "items.db", new MigrationStep[0]);
        return database;
    }

    private static void install(Context context, String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    private LegacyIconRequest app(String packageName) {
        for (LegacyIconRequest item : LegacyIconRequest.loadAll(params, requestData)) {
            if (item.userInfo.packageName.equals(packageName)) return item;
        }
        throw new AssertionError(packageName);
    }

    private Drawable load(AbstractIconRequest item, boolean fallback) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> fallback ? item.loadFallbackDrawable(home, c) : item.loadDrawable(home, c));
    }

    @Test
    public void itemsWithTheSameKeyAreEqual() {
        install(home, "com.example.notes");
        install(home, "com.example.maps");
        LegacyIconRequest notes = app("com.example.notes");
        assertEquals(notes, app("com.example.notes"));
        assertEquals(notes.hashCode(), app("com.example.notes").hashCode());
        assertNotEquals(notes, app("com.example.maps"));
    }

    @Test
    public void iconIsLoadedOnceThenTakenFromTheCache() throws Exception {
        install(home, "com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        shadowOf(home.getPackageManager()).removePackage("com.example.notes");
        Drawable missing = load(notes, false);
        assertEquals(0, ((ColorDrawable) missing).getColor());
        assertFalse(load(notes, true) instanceof ColorDrawable);

        install(home, "com.example.notes");
        LegacyIconRequest again = app("com.example.notes");
        assertNotSame(notes, again);
        assertSame(missing, load(again, false));
    }

    @Test
    public void itemsOutOfTheStoredRangesAreRefusedBeforeSaving() {
        install(home, "com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        notes.save(1, 0);
        for (IconEntry key : new IconEntry[] {new IconEntry(0, 0), new IconEntry(0x1000000, 0), new IconEntry(5, 256)}) {
            LegacyIconRequest item = new LegacyIconRequest(notes.userInfo, key, "Notes", requestData, params);
            assertThrows(IllegalStateException.class, () -> item.save(1, 1));
        }
        assertEquals(1, DatabaseUtils.longForQuery(database.writable(),
                "SELECT COUNT(*) FROM Feed WHERE id = 1 AND item_id = ? AND item_type = 0", new String[] {String.valueOf(notes.itemKey.subId)}));
        assertEquals(1, DatabaseUtils.queryNumEntries(database.writable(), "Feed"));
    }

    @Test
    public void launchStartsTheActivityWithTheViewsOptions() {
        install(home, "com.example.notes");
        LegacyIconRequest notes = app("com.example.notes");
        View view = new View(home);
        view.layout(0, 0, 40, 60);
        Bundle options = LaunchOptions.makeBundle(view, home);
        notes.launch(home, view, null, options);

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), started.intent.getComponent());
        assertSame(options, started.options);
        assertEquals(60, options.getInt("android:activity.animHeight"));

        Intent info = notes.getUsageStatsProvider().getIntent();
        assertEquals(Intent.ACTION_VIEW, info.getAction());
        long serial = home.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        assertEquals(Arrays.asList(String.valueOf(serial), "com.example.notes"), info.getData().getPathSegments());
    }
}
