package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import bitpit.launcher.categorization.CategoryRefresher;
import bitpit.launcher.categorization.CategorySource;
import bitpit.launcher.categorization.CategoryWorker;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class LauncherActionDispatcherTest {
    static Object get(Koin koin, Class<?> type, String name) {
        return koin.get(JvmClassMappingKt.getKotlinClass(type), name == null ? null : QualifierKt.named(name), null);
    }

    @Test
    public void theCategorizationModuleBindsItsClasses() {
        Koin koin = KoinApplication.Companion.init().modules(MigrationDatabase.of(new LauncherActionDispatcher(26))).getKoin();
        assertTrue(get(koin, CategoryModule.class, null) instanceof CategoryVersionListener);
        assertSame(get(koin, CategoryRepository.class, "upstream"), get(koin, Identity.class, "upstream"));
        assertTrue(get(koin, CategoryRefresher.class, null) instanceof CategorySource);
        assertSame(get(koin, CategoryCache.class, null), get(koin, CategorySync.class, null));
        assertNotNull(get(koin, CategoryWorker.class, null));
        assertNotNull(get(koin, CategoryPreferences.class, null));
        assertNotNull(get(koin, CategoryDefaults.class, null));
    }

    @Test
    public void tablesAreClearedAndListed() {
        Database db = new Database();
        ((AppDatabaseBase) db).open(RuntimeEnvironment.getApplication(), "lad.db", new MigrationStep[0]);
        CursorSource source = new CursorSource(db.writable());
        source.execute("INSERT INTO App VALUES (1, 'p', 'c', 0, 0, x'00', 0, 1, 0, 0, 0, 'P', 'p', 0, 0, 0, 0, NULL, 'P')");
        source.execute("INSERT INTO AppUseId VALUES (1, 'a'), (2, 'b')");
        source.execute("INSERT INTO AppUseSession VALUES (1, 100, 5, 0, 0)");
        new LauncherActionDispatcher(2).invoke(source);
        List<AppUseId> ids = (List<AppUseId>) new LauncherActionDispatcher(3).invoke(source);
        assertEquals(1, ids.size());
        assertEquals("a", ids.get(0).packageName);
        assertEquals(1, ids.get(0).internalId);
        new LauncherActionDispatcher(0).invoke(source);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.writable(), "App"));
    }

    @Test
    public void dialogsOpenOnTheHomeScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogBuilder builder = new DialogBuilder(activity);
        new LauncherActionDispatcher(1).invoke(builder);
        builder.show();
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Something went wrong", shown.getTitle().toString());
        assertEquals("This app link is not valid.", shown.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(builder.dialog.isShowing());
        new LauncherActionDispatcher(18).invoke(new DialogBuilder(activity));
        shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Calendars", shown.getTitle().toString());
        assertEquals("No calendars were found on this device.", shown.getMessage().toString());
    }

    static String play(HomeActivity activity, int score, float total) throws Exception {
        GameState state = new GameState();
        state.score = score;
        state.total = total;
        CompletableJob job = JobKt.Job(null);
        TaskScope scope = () -> ExecutionContext.of(Dispatchers.getMain().plus(job));
        ArcadeGameDialog game = new ArcadeGameDialog(activity, scope, state, new ComponentProvider(),
                new ComponentProvider().create(1, new LauncherActionDispatcher(10)));
        new LauncherActionDispatcher(5).invoke(game);
        assertEquals(List.of(new ShadowVibrator.PrimitiveEffect(6, 0.2f, 0)),
                shadowOf(activity.getSystemService(Vibrator.class)).getPrimitiveSegmentsInPrimitiveEffects());
        assertNull(game.gameView.getParent());
        assertTrue(state.listeners.isEmpty() && activity.tracker.listeners.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, game.progress, 0f);
        new LauncherActionDispatcher(6).invoke(game);
        assertEquals(4, game.stage);
        assertEquals(total, game.progress, 0f);
        new LauncherActionDispatcher(7).invoke(game);
        job.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.join(c));
        assertEquals(3, game.stage);
        assertEquals(1f + score / 20f, game.progress, 1e-6f);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aFinishedGameLogsItsScoreAndKeepsTheBest() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putInt("bitpit.launcher.key.ARCADE_GAME_HIGH_SCORE", 12).commit();
        assertEquals("007 points. Your best is still 12.\n\nScore 10 or more to unlock the widget stack.", play(activity, 7, 0.5f));
        assertEquals(12, prefs.getInt("bitpit.launcher.key.ARCADE_GAME_HIGH_SCORE", 0));
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.matches("arcade_game_played .*score=7.*"));
        assertEquals("You scored 15, your best yet.", play(activity, 15, 0.25f));
        assertEquals(15, prefs.getInt("bitpit.launcher.key.ARCADE_GAME_HIGH_SCORE", 0));
    }

    static Object run(int id, Object input) {
        return new LauncherActionDispatcher(id).invoke(input);
    }

    @Test
    public void smallLambdas() {
        Context context = RuntimeEnvironment.getApplication();
        SwitchState switchState = new SwitchState();
        run(11, switchState);
        assertTrue(switchState.enabled);
        assertNotNull(run(12, context));
        StateHolder holder = new StateHolder();
        assertEquals(true, run(13, holder));
        holder.visible = true;
        assertEquals(false, run(13, holder));
        assertEquals("app.coroutines.Identity", run(14, ClassLookup.of(Identity.class)));
        boolean[] drawn = {false};
        run(15, (DrawContext) () -> drawn[0] = true);
        assertTrue(drawn[0]);
        assertSame(LeanbackUnsupported.INSTANCE, run(16, new ContextHolder(context)));
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertSame(LeanbackSupported.INSTANCE, run(16, new ContextHolder(context)));
        Item item = new Item(4L, 2, 9, true, "Mail");
        assertEquals(List.of(4L, 2, 9, true, "Mail"), List.of(run(19, item), run(20, item), run(21, item), run(22, item), run(23, item)));
        Entry entry = new Entry("k", "v");
        assertEquals(List.of("v", "k"), List.of(run(24, entry), run(25, entry)));
        ArcadeFlags flags = new ArcadeFlags();
        run(29, flags);
        assertTrue(flags.enabled && flags.visible && flags.ready && !flags.showing && !flags.expanded);
        assertSame(VersionLevel.LATEST, flags.version);
        for (int[] spec : new int[][]{{4, 5, 650}, {8, 2, 0}, {9, 6, 0}, {10, 5, 0}}) {
            new ComponentProvider().create(1, new LauncherActionDispatcher(spec[0])).bind(new android.view.View(context));
            ShadowVibrator.PrimitiveEffect effect = shadowOf(context.getSystemService(Vibrator.class)).getPrimitiveSegmentsInPrimitiveEffects().get(0);
            assertEquals(spec[1] * 1000 + spec[2], effect.id * 1000 + effect.delay);
        }
    }
}
