/*
 * Exercises LauncherBackgroundTask, whose behaviour is chosen by an integer label, by building it
 * around a receiver and an argument and invoking it, either on BlockingDispatcher.SCOPE through
 * run() or on a given value through on(). The fields set up one launcher per test. started() sets
 * up a HomeActivity before it looks up the Database in ServiceLocator, and later fields take db,
 * icons and the theme store, so their declaration order matters. Each test drives one group of
 * labels (shortcuts, themes, images, analytics, geocoding, widgets, onboarding) and checks the
 * result through Robolectric shadows, preferences, database rows or files.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Process;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import bitpit.launcher.R;
import bitpit.launcher.backup.widgets.WidgetBackupHolder;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.shortcut.ShortcutCreationException;
import bitpit.launcher.theming.ThemeStore;
import bitpit.launcher.theming.editor.WallpaperCropView;
import bitpit.launcher.theming.sharing.SharedTheme;
import bitpit.launcher.theming.sharing.ThemeFile;
import bitpit.launcher.theming.sharing.ThemeSharingException;
import bitpit.launcher.themes.ThemesActivity;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.util.exception.ServerConnectionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Bitmap compression, decoding and sizes behave as on a device, which
 * the PNG, JPEG and crop assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherBackgroundTaskTest {
    /**
     * The preference that switches analytics on or off; the wallpaper test toggles it, and the
     * onboarding test expects "No thanks" to store false under it.
     */
    static final String ANALYTICS = "bitpit.launcher.key.ANALYTICS";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    final UserManager users = app.getSystemService(UserManager.class);
    final ShortcutManager system = app.getSystemService(ShortcutManager.class);
    /**
     * Runs during field initialisation, before icons, shortcuts and reader are built, because
     * shortcuts() passes db into its Params.
     */
    final Database db = started();
    final IconRenderer icons = new IconRenderer(app);
    final ThemeSource theme = new ThemeSource(icons);
    final ShortcutContext shortcuts = shortcuts();
    final ThemeReaderHost reader = new ThemeReaderHost(app, new ThemeStore(app));
    /**
     * The directory the theme store reads, resolved from its lazy value; tests write theme files
     * into it by name.
     */
    final File themes = reader.store.themesDir.getValue();

    /**
     * setup() takes the activity through create, start and resume; only then is the Database
     * fetched by its Kotlin class, with no qualifier and no parameters.
     */
    static Database started() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
    }

    /**
     * Builds the shortcut context for the calling process's user; two Params slots are left null
     * because no test here needs them.
     */
    ShortcutContext shortcuts() {
        return new ShortcutContext(new Params(app, new DrawableCache(), db, icons, null, null,
                new UserManagerProvider(users, app.getSystemService(LauncherApps.class))), new RequestData(Process.myUserHandle(), users), new ShortcutHost());
    }

    /**
     * The label picks the branch, and receiver and arg are captured. The blocking scope is passed
     * as the invocation argument with no continuation, and the raw result is returned.
     */
    static Object run(Object receiver, Object arg, int label) {
        return new LauncherBackgroundTask(receiver, arg, null, label).invoke(BlockingDispatcher.SCOPE, null);
    }

    /**
     * Unlike run(), nothing is captured; value itself is handed to invoke as the argument.
     */
    static Object on(Object host, Object value, int label) {
        return new LauncherBackgroundTask(host, null, label).invoke(value, null);
    }

    /**
     * The id doubles as the short label, and the intent gives the shortcut the two fields
     * ShortcutManager requires before it publishes one.
     */
    ShortcutInfo info(String id) {
        return new ShortcutInfo.Builder(app, id).setShortLabel(id).setIntent(new Intent("a")).build();
    }

    /**
     * Label 7 must throw ShortcutCreationException here, and its code tells apart the failure
     * cases: 2 for an id with no row, 1 once the table is gone.
     */
    static int code(Object receiver, Object arg) {
        return assertThrows(ShortcutCreationException.class, () -> run(receiver, arg, 7)).code;
    }

    @Test
    public void shortcutsOfAnItemAndAnEntryAndTheServerError() {
        system.addDynamicShortcuts(List.of(info("a"), info("b")));
        ShortcutEntry a = shortcuts.shortcutFactory.create(info("a"));
        // Label 0 through ResultRequest returns every published shortcut, here both; label 6 then
        // narrows them to the entry's own id.
        assertEquals(2, ((List) run(new ResultRequest(shortcuts), a, 0)).size());
        assertEquals(List.of("a"), ((List<ShortcutInfo>) run(shortcuts, a, 6)).stream().map(ShortcutInfo::getId).toList());
        // Label 3 turns a ServerConnectionException into a toast with the server-connection error
        // text.
        run(new ShortcutLoadRequest(app), new ServerConnectionException(null, null), 3);
        assertEquals(app.getString(R.string.error_server_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinnedShortcutReachesTheModelAndItsPinner() {
        ShortcutHost host = (ShortcutHost) shortcuts.host;
        List<Object> pinned = new ArrayList<>();
        ShortcutInfo info = info("p");
        // The listener records each entry it is told was pinned, so the test can see when delivery
        // happens.
        ShortcutPinner pinner = new ShortcutPinner(shortcuts, new ShortcutListener() {
            public void onPinned(Object entry) {
                pinned.add(entry);
            }
        }, info, new ShortcutTarget(info.getPackage(), null, info.getUserHandle()));
        // Label 8 queues the pinner and label 10 suspends the shortcut. Neither reaches the
        // listener yet, which is why pinned is still empty.
        run(new ShortcutRequest(host), pinner, 8);
        run(new ShortcutSuspendRequest(system), new ShortcutSuspendTarget(info), 10);
        assertTrue(pinned.isEmpty());
        // Label 5 on the sync host is what delivers the pinned entry: the host's list gains "p",
        // and the listener receives exactly the same entries.
        on(new ShortcutSyncHost(BlockingDispatcher.SCOPE, shortcuts), null, 5);
        assertEquals("p", ((ShortcutEntry) host.shortcuts.get(0)).shortcutId);
        assertEquals(host.shortcuts, pinned);
    }

    @Test
    public void pinnedShortcutIsRestoredFromItsRowAndCounted() {
        // The user column stores the user's serial number, not the handle, so the row and the
        // record use this value.
        long user = users.getSerialNumberForUser(Process.myUserHandle());
        // Only the id 's' and the label 'Mail' matter; every other column is filled with zero or
        // empty values to meet the table's columns.
        db.writable().execSQL("INSERT INTO Shortcut (package_name,user,shortcut_id,launch_intents,categories,label,normalized_label,flags,icon_color,"
                + "original_icon_color,time_stamp,type,fallback_app_id,app_id,usage,rank) VALUES (?,?,'s','','','Mail','',0,0,0,0,0,0,0,0,0)",
                new Object[]{app.getPackageName(), user});
        ShortcutRecord record = new ShortcutRecord(info("s"), user);
        // Label 7 restores the entry from the stored row, so its label is "Mail" rather than the
        // ShortcutInfo's short label "s".
        assertEquals("Mail", ((ShortcutEntry) run(shortcuts, record, 7)).label);
        // Label 9 counts rows with that id and returns a Long; once the table is dropped it
        // returns null instead of throwing.
        assertEquals(1L, run(new ShortcutCounter(shortcuts.records), "s", 9));
        assertEquals(2, code(shortcuts, new ShortcutRecord(info("t"), user)));
        db.writable().execSQL("DROP TABLE Shortcut");
        assertEquals(1, code(shortcuts, record));
        assertNull(run(new ShortcutCounter(shortcuts.records), "s", 9));
    }

    @Test
    public void sesameShortcutIcons() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x3 PNG is stored as the icon of App row 1 (package 'p', class 'c', user 0), which all
        // three loads below refer to.
        Bitmap.createBitmap(3, 3, ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        db.writable().execSQL("INSERT INTO App (id,package_name,class_name,user,flags,icon,icon_color,version_code,install_date,added_to_db_date,"
                + "last_updated_date,label,normalized_label,categories,store_cat,usage,rank) VALUES (1,'p','c',0,0,?,0,0,0,0,0,'','',0,0,0,0)",
                new Object[]{png.toByteArray()});
        List<Object> found = new ArrayList<>();
        // The same package and component are loaded under each shortcut type; only the type
        // changes which icon label 4 returns.
        for (String type : List.of("suggestion", "quickSearch", "app")) {
            found.add(run(new ShortcutLoader(new SesameShortcut(type, "p", "p/c", null, ""), db, new UserHandleRef(0), new IconResolver(app), theme,
                    new IconSettings(null), new ShortcutOptions(false)), app, 4));
        }
        // A suggestion yields a plain Drawable; quickSearch keeps the stored 3-pixel bitmap as it
        // is, while app re-renders it to the renderer's icon size.
        assertTrue(found.get(0) instanceof Drawable);
        assertEquals(3, ((IconBitmap) found.get(1)).bitmap.getWidth());
        assertEquals(icons.size, ((IconBitmap) found.get(2)).bitmap.getWidth());
    }

    /**
     * Builds a shared-theme file as header, nonce and ciphertext. The header is MAGIC copied to 8
     * bytes, padded if shorter, with byte 4 set to the version. The header is bound as GCM
     * associated data, and the 12-byte nonce follows it, so the ciphertext starts at offset 20.
     * For "Dusk" the JSON is 15 bytes, and the file is 8 + 12 + 15 + 16 (tag) = 51 bytes.
     */
    byte[] themeFile(int version, String name) throws Exception {
        byte[] header = Arrays.copyOf(ThemeFile.MAGIC, 8);
        header[4] = (byte) version;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[32], "AES"), new GCMParameterSpec(128, new byte[12]));
        cipher.updateAAD(header);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        out.write(new byte[12]);
        out.write(cipher.doFinal(("{\"name\":\"" + name + "\"}").getBytes()));
        return out.toByteArray();
    }

    /**
     * Each call overwrites the same file "t". Label 19 reads it by name, and the wrapper's result
     * is either a SharedTheme or a ResultFailure.
     */
    Object read(byte[] file) throws Exception {
        themes.mkdirs();
        Files.write(new File(themes, "t").toPath(), file);
        return ((ResultWrapper) run(reader, "t", 19)).result;
    }

    String error(byte[] file) throws Exception {
        return ((ResultFailure) read(file)).exception.getMessage();
    }

    @Test
    public void themeIsSelectedByItsKey() {
        // Label 12 stores the chosen key; reading with a default of -1 shows that a value was
        // really written: 7 for a custom key and 0 for the default theme.
        ThemeStoreRequest request = new ThemeStoreRequest(reader.store);
        run(request, new CustomThemeKey(7), 12);
        assertEquals(7, prefs.getInt("bitpit.launcher.key.SELECTED_THEME", -1));
        run(request, new DefaultThemeKey(), 12);
        assertEquals(0, prefs.getInt("bitpit.launcher.key.SELECTED_THEME", -1));
    }

    @Test
    public void sharedThemeFilesAreReadWithTheirErrorsNamed() throws Exception {
        byte[] good = themeFile(1, "Dusk");
        assertEquals(new SharedTheme("Dusk", "", 0), read(good));
        byte[] bad = good.clone();
        // Changing the first header byte breaks the magic check, so the file is rejected as not
        // valid before any decryption.
        bad[0]++;
        assertTrue(error(bad).startsWith("Not a valid"));
        assertEquals("Unsupported theme file version", error(themeFile(2, "")));
        bad = good.clone();
        // Offset 30 lies inside the ciphertext, past the 20 bytes of header and nonce, so GCM
        // authentication fails and the error mentions corruption.
        bad[30]++;
        assertTrue(error(bad).contains("corrupted"));
        // Padding the file to one byte over 15,000,000 triggers the size check, which reports
        // FileTooLarge instead of a parse error.
        assertTrue(((ResultFailure) read(Arrays.copyOf(good, 15_000_001))).exception instanceof ThemeSharingException.FileTooLarge);
    }

    @Test
    public void themeIsImportedOnlyWithABareNameWithinTheSizeLimit() throws Exception {
        // Each row is a display name and a reported size. "../t" is rejected for its path part,
        // 15,000,001 for its size, and only the bare "t" at 10 bytes is imported.
        Object[][] files = {{"../t", 10L}, {"t", 15_000_001L}, {"t", 10L}};
        Object result = null;
        for (int i = 0; i < 3; i++) {
            Uri uri = Uri.parse("content://files/" + i);
            RoboCursor cursor = new RoboCursor();
            cursor.setColumnNames(List.of("_display_name", "_size"));
            cursor.setResults(new Object[][]{files[i]});
            // Every URI gets its own cursor, for name and size, and its own stream, for content,
            // from the shadow content resolver.
            shadowOf(app.getContentResolver()).setCursor(uri, cursor);
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(themeFile(1, "Dusk")));
            // Label 20 returns null for a rejected file, so only the third iteration should
            // produce a result.
            result = run(reader, uri, 20);
            assertEquals(i == 2, result != null);
        }
        assertEquals("Dusk", ((SharedTheme) ((ResultWrapper) result).result).getName());
    }

    @Test
    public void themesScreenReadsEachThemeAndUnkeptFilesAreDeleted() throws Exception {
        themes.mkdirs();
        for (String name : List.of("a", "b")) {
            Files.write(new File(themes, name).toPath(), themeFile(1, name));
        }
        ThemesActivity screen = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // The screen reads themes in background jobs, so all of them are joined before the view
        // state is inspected.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AwaitKt.joinAll(screen.jobs, c));
        assertEquals(2, screen.getViewState().themes.size());
        assertEquals(new SharedTheme("b", "", 0), ((ResultWrapper) screen.getViewState().themes.get("b")).result);
        // A directory that is not in the kept set shows that label 16 deletes only unkept files;
        // the directory "d" survives alongside the kept "a".
        new File(themes, "d").mkdir();
        run(reader.store, Set.of("a"), 16);
        assertEquals(Set.of("a", "d"), Set.of(themes.list()));
    }

    @Test
    public void imagesAreTurnedUprightAndCropped() throws Exception {
        File file = new File(app.getCacheDir(), "i.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 2, ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // EXIF orientation 6 is a 90° rotation, so label 13 must swap the 4x2 image into a 2x4
        // upright bitmap.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Bitmap upright = (Bitmap) run(new BitmapLoader(app), new UriHolder(Uri.fromFile(file)), 13);
        assertEquals(List.of(2, 4), List.of(upright.getWidth(), upright.getHeight()));
        WallpaperCropView view = new WallpaperCropView(app);
        // At scale 2 the 200x200 crop rectangle in view space maps back to 100 source pixels,
        // which is the width label 22 returns.
        view.transformMatrix.setScale(2, 2);
        view.cropRect.set(100, 100, 300, 300);
        assertEquals(100, ((Bitmap) run(view, Bitmap.createBitmap(400, 400, ARGB_8888), 22)).getWidth());
        // A zero scale cannot be inverted to map the crop back to the bitmap, and label 22 then
        // throws IllegalStateException.
        view.transformMatrix.setScale(0, 0);
        assertThrows(IllegalStateException.class, () -> run(view, upright, 22));
    }

    @Test
    public void analyticsOfScreensAndWallpaperTypeOnRealChanges() {
        // ScreenLogger is a shared singleton, so its events are cleared to keep earlier tests out
        // of the assertion.
        ScreenLogger.INSTANCE.events.clear();
        LifecycleValue screen = new LifecycleValue();
        // Opening screen 2 closes screen 1 first, and repeating 2 logs nothing, so only real
        // changes are recorded.
        for (int id : new int[]{1, 2, 2}) {
            run(id, screen, 11);
        }
        assertEquals(List.of("screen_open:screen_1", "screen_close:screen_1", "screen_open:screen_2"), ScreenLogger.INSTANCE.events);
        PreferenceEditor analytics = new PreferenceEditor();
        WallpaperHolder holder = new WallpaperHolder(new SettingsHolder(prefs, app, null), analytics);
        ShortcutHostTag user = new ShortcutHostTag(new UserWallpaperSource());
        // With analytics on, the first change records the wallpaper type "User". The same type
        // again sets nothing, since the property is removed after the first check.
        prefs.edit().putBoolean(ANALYTICS, true).commit();
        on(holder, user, 23);
        assertEquals("User", analytics.userProperties.remove("WallpaperType"));
        on(holder, user, 23);
        assertTrue(analytics.userProperties.isEmpty());
        // With analytics off, the holder's type setting ends up null.
        prefs.edit().putBoolean(ANALYTICS, false).commit();
        on(holder, user, 23);
        assertNull(holder.typeSetting.get());
    }

    /**
     * Both geocoder lookups return the same static list, which each test sets before running; an
     * empty list stands for no match.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static List<Address> places;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return places;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return places;
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void placesAreFoundByPointAndByName() {
        Address nowhere = new Address(Locale.FRANCE);
        nowhere.setLatitude(1);
        nowhere.setLongitude(1);
        Address paris = new Address(Locale.FRANCE);
        paris.setLocality("Paris");
        paris.setLatitude(48.5);
        paris.setLongitude(2);
        // The unnamed place comes first, so lookups by point return it, while the name lookup has
        // to pick the entry whose locality is Paris.
        PlaceGeocoder.places = List.of(nowhere, paris);
        OwnerHandle owner = new OwnerHandle();
        owner.locationSource = new GeocoderSource(app);
        LocationResult byName = (LocationResult) run(owner, "Paris", 26);
        assertSame(paris, byName.address);
        // The point is built from the address coordinates as floats, hence 48.5f and a delta of
        // zero.
        assertEquals(48.5f, byName.point.latitude, 0);
        assertSame(nowhere, ((LocationResult) run(owner, new Location("gps"), 27)).address);
        // Label 24 on the weather holder uses the same location source and also returns the first
        // address for a point.
        assertSame(nowhere, ((LocationResult) run(new WeatherHolder(owner.locationSource), new LocationPoint(1, 1), 24)).address);
        // With no addresses, both label 26 by name and label 25 by point return null.
        PlaceGeocoder.places = List.of();
        assertNull(run(owner, "Paris", 26));
        assertNull(run(owner, new LocationPoint(1, 1), 25));
    }

    @Test
    public void widgetBackupLabelAndPreview() {
        // The backup source holds one shortcut of this app's package. Label 28 returns its label
        // "w" for that package and an empty string for any other.
        WidgetBackupHolder backup = new WidgetBackupHolder(new WidgetBackupSourceImpl(List.of(shortcuts.shortcutFactory.create(info("w")))));
        assertEquals("w", run(backup, new WidgetBackupRequest(new ShortcutTarget(app.getPackageName(), null, null)), 28));
        assertEquals("", run(backup, new WidgetBackupRequest(new ShortcutTarget("x", null, null)), 28));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.providerInfo = new ActivityInfo();
        info.providerInfo.applicationInfo = app.getApplicationInfo();
        WidgetInfoHolder holder = new WidgetInfoHolder(info, app, theme, new IconSettings(null));
        // Without a preview image, label 29 builds a WidgetDrawable; once previewImage names a
        // resource, it returns a different drawable.
        assertTrue(run(holder, app, 29) instanceof WidgetDrawable);
        info.previewImage = R.drawable.ic_search_suggestion;
        assertFalse(run(holder, app, 29) instanceof WidgetDrawable);
    }

    @Test
    public void onboardingFragmentsAreAddedOnceToTheStartedHome() {
        // The tracker is shared across tests, so its references are cleared under its own lock
        // before new activities register.
        synchronized (ActivityTracker.INSTANCE) {
            ActivityTracker.INSTANCE.references.clear();
        }
        // One activity is only created and a second is fully set up; the fragments are expected on
        // the started one.
        Robolectric.buildActivity(HomeActivity.class).create();
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = start.get();
        OnboardingHost prompt = new OnboardingHost(() -> {}, new SettingsHolder(prefs, app, null));
        OnboardingState due = new OnboardingState(true, null);
        // Both labels run twice, yet only two fragments result, so a repeated request adds
        // nothing.
        for (int i = 0; i < 2; i++) {
            on(prompt, due, 1);
            on(new ValueExplainerHost(() -> {}), due, 21);
        }
        FragmentHost fragments = home.getFragmentHost();
        assertEquals(2, fragments.fragments.size());
        assertTrue(fragments.findByTag("onboarding_value_explainer") instanceof ValueExplainerFragment);
        answer(fragments, 2); // "No thanks" is kept at the next start, which asks no more
        assertNull(restart(start).findByTag("onboarding_privacy_prompt"));
        assertEquals(false, prefs.getAll().get(ANALYTICS));
        assertEquals(false, prefs.getAll().get(AnalyticsManager.MARKETING));
    }

    /** Presses the privacy prompt's button: 1 "Allow", 2 "No thanks". */
    static void answer(FragmentHost fragments, int button) {
        ((ViewGroup) fragments.findByTag("onboarding_privacy_prompt").view).getChildAt(button).performClick();
        // The click posts its work to the main looper; idling runs it before the caller inspects
        // fragments or preferences.
        ShadowLooper.idleMainLooper();
    }

    /** Ends this start of the launcher and starts it again: what the new one shows. */
    static FragmentHost restart(ActivityController<HomeActivity> start) {
        // The old activity is destroyed before the new one is set up, so only the new start can
        // show fragments.
        start.pause().stop().destroy();
        ActivityController<HomeActivity> next = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return next.get().getFragmentHost();
    }

    @Test
    public void theExplainerFollowsThePromptUntilItsStoryHasFinished() {
        synchronized (ActivityTracker.INSTANCE) {
            ActivityTracker.INSTANCE.references.clear();
        }
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentHost fragments = start.get().getFragmentHost();
        // The explainer is held back while the privacy prompt is showing.
        assertNull(fragments.findByTag("onboarding_value_explainer")); // not over the prompt
        // "Allow" dismisses the prompt, and the explainer then appears as a story of three scenes.
        answer(fragments, 1);
        StoryFragment story = (StoryFragment) fragments.findByTag("onboarding_value_explainer");
        assertEquals(3, story.scenes().size());
        story.finishStory();
        // Removal after finishing is not immediate; 200 ms of looper time lets it complete before
        // the check.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(fragments.findByTag("onboarding_value_explainer"));
        // After the story has finished, a later start shows no onboarding fragments at all.
        assertTrue(restart(start).fragments.isEmpty());
    }

    @Test
    public void blockingRunnerWaitsUninterruptedForTheResult() {
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);
        // The deferred completes 100 ms later on another thread, while the test thread is already
        // interrupted.
        CompletableFuture.runAsync(() -> done.complete("done"), CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS));
        Thread.currentThread().interrupt();
        TaskFunction block = (scope, c) -> done.await((Continuation) c);
        // Label 2 waits for the block on the blocking scope and still returns "done", so the
        // pending interrupt does not end the wait.
        assertEquals("done", new LauncherBackgroundTask(block, null, 2).invoke(BlockingDispatcher.SCOPE, null));
    }
}
