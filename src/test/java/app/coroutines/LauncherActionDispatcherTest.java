/*
 * Drives LauncherActionDispatcher, whose constructor id picks the action that invoke runs on its
 * input. The tests cover database cleanup, the invalid-link and no-calendars dialogs, the arcade
 * game dialog's finish and score reporting, and many one-line getters and setters. HomeActivity
 * comes from DispatchHandlerTest.start so that the database and app services exist.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherActionDispatcherTest {
    /**
     * Builds a dispatcher for the given id and applies it once to the input.
     */
    static Object run(int id, Object input) {
        return new LauncherActionDispatcher(id).invoke(input);
    }

    @Test
    public void tablesAndDialogs() {
        HomeActivity activity = DispatchHandlerTest.start();
        CursorSource source = new CursorSource(((Database) DispatchHandlerTest.get(Database.class)).writable());
        // One App row, two AppUseId rows, and one session that refers only to id 1.
        source.execute("INSERT INTO App VALUES (1, 'p', 'c', 0, 0, x'00', 0, 1, 0, 0, 0, 'P', 'p', 0, 0, 0, 0, NULL, 'P')");
        source.execute("INSERT INTO AppUseId VALUES (1, 'a'), (2, 'b')");
        source.execute("INSERT INTO AppUseSession VALUES (1, 100, 5, 0, 0)");
        // After action 2, action 3 must return only id 1, "a", which is the one a session refers
        // to.
        run(2, source);
        List<AppUseId> ids = (List<AppUseId>) run(3, source);
        assertEquals(1, ids.size());
        assertEquals("a 1", ids.get(0).packageName + " " + ids.get(0).internalId);
        // Action 0 must empty the App table.
        run(0, source);
        assertEquals(0, DatabaseUtils.queryNumEntries(source.db, "App"));
        DialogBuilder builder = new DialogBuilder(activity);
        run(1, builder);
        // Action 1 turns the builder into the invalid-link error dialog with a single OK button,
        // and clicking that button must dismiss the dialog once the main looper runs.
        DispatchHandlerTest.check(builder.show(), "Something went wrong", "This app link is not valid.", "OK", "");
        builder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(builder.dialog.isShowing());
        // Action 18 shows the no-calendars dialog by itself.
        run(18, new DialogBuilder(activity));
        DispatchHandlerTest.check(ShadowAlertDialog.getLatestAlertDialog(), "Calendars", "No calendars were found on this device.", "", "");
    }

    /**
     * Plays one arcade game with the given score and total, drives it through actions 5, 6 and 7,
     * and returns the message of the final dialog.
     */
    static String play(HomeActivity activity, int score, float total) throws Exception {
        GameState state = new GameState();
        state.score = score;
        state.total = total;
        // The game runs in a scope of the main dispatcher plus this job, so completing the job and
        // joining it waits for the game's coroutines to finish.
        CompletableJob job = JobKt.Job(null);
        ArcadeGameDialog game = new ArcadeGameDialog(activity, () -> ExecutionContext.of(Dispatchers.getMain().plus(job)), state,
                new ComponentProvider(), new ComponentProvider().create(1, new LauncherActionDispatcher(10)));
        // Action 5 must play one vibration primitive, detach the game view and clear its
        // listeners. Progress then reaches 1 after one second.
        run(5, game);
        assertEquals(List.of(new ShadowVibrator.PrimitiveEffect(6, 0.2f, 0)),
                shadowOf(activity.getSystemService(Vibrator.class)).getPrimitiveSegmentsInPrimitiveEffects());
        assertNull(game.gameView.getParent());
        assertTrue(state.listeners.isEmpty() && activity.tracker.listeners.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, game.progress, 0f);
        // Action 6 sets stage plus progress to 4 + total, which is 4.5 for a total of 0.5.
        run(6, game);
        assertEquals(4 + total, game.stage + game.progress, 0f);
        // Action 7 ends the game. Once its coroutines finish, stage plus progress equals 4 + score
        // / 20, which is 4.35 for a score of 7.
        run(7, game);
        job.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.join(c));
        assertEquals(4 + score / 20f, game.stage + game.progress, 1e-6f);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aFinishedGameLogsItsScoreAndKeepsTheBest() throws Exception {
        HomeActivity activity = DispatchHandlerTest.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = "bitpit.launcher.key.ARCADE_GAME_HIGH_SCORE";
        // With a stored best of 12, a score of 7 keeps 12 and shows the unlock hint, while a score
        // of 15 replaces it.
        prefs.edit().putInt(key, 12).commit();
        assertEquals("007 points. Your best is still 12.\n\nScore 10 or more to unlock the widget stack.", play(activity, 7, 0.5f));
        assertEquals(12, prefs.getInt(key, 0));
        // The first Analytics log line must name the event and carry the score.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.matches("arcade_game_played .*score=7.*"));
        assertEquals("You scored 15, your best yet.", play(activity, 15, 0.25f));
        assertEquals(15, prefs.getInt(key, 0));
    }

    @Test
    public void smallLambdas() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SwitchState switchState = new SwitchState();
        // Actions 11 to 29 are small getters and setters, and each assertion below pins one of
        // them.
        run(11, switchState);
        assertTrue(switchState.enabled);
        assertNotNull(run(12, context));
        StateHolder holder = new StateHolder();
        // Action 13 returns the opposite of visible.
        assertEquals(true, run(13, holder));
        holder.visible = true;
        assertEquals(false, run(13, holder));
        assertEquals("app.coroutines.Identity", run(14, ClassLookup.of(Identity.class)));
        boolean[] drawn = {false};
        run(15, (DrawContext) () -> drawn[0] = true);
        assertTrue(drawn[0]);
        assertSame(LeanbackUnsupported.INSTANCE, run(16, new ContextHolder(context)));
        // Declaring the leanback feature changes action 16's result from unsupported to supported.
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertSame(LeanbackSupported.INSTANCE, run(16, new ContextHolder(context)));
        Item item = new Item(4L, 2, 9, true, "Mail");
        Entry entry = new Entry("k", "v");
        // Actions 19 to 23 read the item's fields in constructor order, action 24 reads the
        // entry's value and action 25 reads its key.
        assertEquals(List.of(4L, 2, 9, true, "Mail", "v", "k"),
                List.of(run(19, item), run(20, item), run(21, item), run(22, item), run(23, item), run(24, entry), run(25, entry)));
        ArcadeFlags flags = new ArcadeFlags();
        run(29, flags);
        assertTrue(flags.enabled && flags.ready && !flags.showing && !flags.expanded && flags.version == VersionLevel.LATEST);
        // Action 4, bound to a view through the component provider, must play one vibration
        // primitive with a delay of 650.
        new ComponentProvider().create(1, new LauncherActionDispatcher(4)).bind(new android.view.View(context));
        assertEquals(List.of(new ShadowVibrator.PrimitiveEffect(5, 0.15f, 650)),
                shadowOf(context.getSystemService(Vibrator.class)).getPrimitiveSegmentsInPrimitiveEffects());
    }
}
