/*
 * Robolectric tests of CaseTask, whose behaviour is chosen by index, along with static helpers
 * that AppActionDispatcherTest reuses. open reduces a dialog to a pipe-separated summary, and
 * played records the vibration primitives a task composes. started returns the container's
 * Database, and predicate turns a task into a character predicate for Kotlin string functions.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.widget.ProgressBar;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaseTaskTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /** Shows the task's dialog, unless the task showed it: title|message|positive|negative|neutral|cancelable. */
    static String open(ActionFunction task, DialogBuilder builder) {
        task.invoke(builder);
        // A task that shows its own dialog leaves it in builder.dialog, and that dialog is
        // summarized instead of a second one being shown. Idling the looper then lets posted work
        // finish.
        AlertDialog d = builder.dialog != null && builder.dialog.isShowing() ? builder.dialog : builder.show();
        ShadowLooper.idleMainLooper();
        StringBuilder s = new StringBuilder(shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage());
        // Ids -1, -2 and -3 are AlertDialog's positive, negative and neutral buttons, in that
        // order. A button without text adds an empty section.
        for (int b = -1; b >= -3; b--) s.append('|').append(d.getButton(b).getText());
        return s.append('|').append(shadowOf(d).isCancelable()).toString();
    }

    static String open(int index, DialogBuilder builder) {
        return open(new CaseTask(index), builder);
    }

    static String played(ActionFunction task, Vibrator vibrator) {
        CurveAnimator animator = new CurveAnimator();
        task.invoke(animator);
        // The task fills the animator's composition, which is then composed and played. The shadow
        // vibrator's recorded segments are printed with the class name stripped, giving lists of
        // {id, scale, delay}.
        vibrator.vibrate(animator.composition.compose());
        return shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().toString().replace("PrimitiveEffect", "");
    }

    static Database started() {
        // Returns the single Database instance bound in HomeActivity.startContainer, which has
        // already run for the activity field.
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Function1<Character, Boolean> predicate(int index) {
        // The raw cast uses CaseTask directly as the Function1 from Character to Boolean that
        // Kotlin's string helpers take.
        return (Function1) new CaseTask(index);
    }

    @Test
    public void feedResetDeletesEveryFeedRow() {
        Database database = started();
        database.writable().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 2, 3, 4, 0)");
        // Task 0, run in a transaction, removes every Feed row.
        DatabaseTransactions.runInTransaction(database, false, true, new CaseTask(0));
        assertEquals(0, DatabaseUtils.queryNumEntries(database.writable(), "Feed"));
    }

    @Test
    public void backupRestoredFailedAndLoadingDialogs() {
        // Task 2's dialog cannot be cancelled. Task 5's dialog can be, and it is tagged with the
        // BACKUP source.
        assertEquals("Backup restored|Restart the launcher to apply the changes.|OK|||false", open(2, new DialogBuilder(activity)));
        DialogBuilder failed = new DialogBuilder(activity);
        assertEquals("Restore failed|The file is not a valid backup.|OK|||true", open(5, failed));
        assertEquals("BACKUP", failed.source);
        for (int index : new int[]{3, 6}) {
            DialogBuilder loading = new DialogBuilder(activity);
            String title = index == 3 ? "Creating backup…" : "Restoring backup…";
            assertEquals(title + "|||||false", open(index, loading));
            assertTrue(loading.content.getChildAt(0) instanceof ProgressBar);
            // The loading dialogs are not cancelable, so a back press leaves them showing.
            loading.dialog.onBackPressed();
            assertTrue(loading.dialog.isShowing());
        }
    }

    @Test
    public void notIncludedInBackupListsItemsAndLearnMoreOpensHelp() {
        AlertDialogHost host = new AlertDialogHost(activity);
        assertEquals("Not included in the backup|These items are not saved in a backup.||Go back|Learn more|true", open(4, host));
        assertEquals("BACKUP", host.source);
        assertEquals("Wallpapers\nWallpapers are not saved. Themes you made stay in Your themes.",
                ((TextView) host.content.getChildAt(0)).getText().toString());
        for (int button : new int[]{AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            // Neutral (Learn more) is clicked before negative (Go back). The first opens the help
            // article formatted with 2, and the second dismisses the dialog.
            host.dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.help_article_url, 2), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(host.dialog.isShowing());
    }

    @Test
    public void folderLocationChoiceReachesTheCallback() {
        AlertDialogHost host = new AlertDialogHost(activity);
        host.dismissOnTap = true;
        List<Object> chosen = new ArrayList<>();
        assertEquals("Folder location|Where should the folder go?||||true", open(14, host));
        // The listener is set only after open, because the dialog exists only from then on. With
        // dismissOnTap set, clicking the second option dismisses the dialog and records
        // PageLocation.ALL.
        host.dialog.setOnDismissListener(d -> chosen.add(host.selected));
        assertEquals("folder_location", host.source);
        host.content.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(PageLocation.ALL), chosen);
    }

    @Test
    public void fontDialogsAndTheNoVibratorDialog() {
        assertEquals("Something went wrong|The font is not valid.|OK|||true", open(15, new DialogBuilder(activity)));
        DialogBuilder fonts = new DialogBuilder(activity);
        assertEquals("Downloading fonts…|||||false", open(16, fonts));
        assertEquals("FONT_CHOOSER", fonts.source);
        assertEquals("Haptics Playground|No vibrator found||||true", open(21, new DialogBuilder(activity)));
    }

    @Test
    public void hapticCompositionsPlayThroughTheVibrator() {
        String[] expected = {"3, scale=0.1, delay=0", "8, scale=0.25, delay=0", "3, scale=0.2, delay=0", "7, scale=0.3, delay=0",
                "5, scale=0.2, delay=0}, {id=2, scale=0.2, delay=10", "3, scale=0.1, delay=0}, {id=3, scale=0.1, delay=500"};
        // Indexes 8 to 13 map to expected[index - 8]. The last two indexes play two primitives
        // each; for example, index 12 plays 5 and then 2 after a 10 millisecond delay.
        for (int index = 8; index <= 13; index++) {
            assertEquals("[{id=" + expected[index - 8] + "}]", played(new CaseTask(index), activity.getSystemService(Vibrator.class)));
        }
    }

    @Test
    public void selectorsToggleAndDatePredicates() {
        assertEquals(48, new CaseTask(1).invoke(new SizedRequest(48)));
        assertEquals("v", new CaseTask(23).invoke(new ValueHolder("v", null, null)));

        String date = "2024-05-06T10:00";
        // Predicate 27 matches exactly two characters of the string, and predicate 29 first
        // matches at index 10, the T. Predicate -1 rejects y, m and d but accepts t.
        assertEquals(2, StringsKt.count(date, predicate(27)));
        assertEquals(10, StringsKt.indexOfFirst(date, predicate(29)));
        assertEquals(3, StringsKt.indexOfFirst("ymdt", predicate(-1)));
    }

    @Test
    public void broadcastTagsAndThemedBox() {
        List<Object> heard = new ArrayList<>();
        // The added listener collects whatever task 17 broadcasts through Registry.listeners.
        Registry.listeners.add((ActionFunction) heard::add);
        new CaseTask(17).invoke("event");
        assertEquals(List.of("event"), heard);

        String[] tags = {"[account, sign-in, google]", "[account, google-auth-session]", "[account, attach, google]"};
        for (int index = 18; index <= 20; index++) {
            InviteItem item = new InviteItem();
            new CaseTask(index).invoke(item);
            // Tasks 18, 19 and 20 each set the flag and a three-segment tag list.
            assertEquals("true" + tags[index - 18], item.flag + item.segments.toString());
        }

        ContextThemeWrapper dark = new ContextThemeWrapper(activity, android.R.style.Theme_Material);
        int light = ((GradientDrawable) new CaseTask(25).invoke(new ThemeHolder(activity, null))).getColor().getDefaultColor();
        int night = ((GradientDrawable) new CaseTask(26).invoke(new ThemeHolder(dark, null))).getColor().getDefaultColor();
        // Task 25 on the activity's theme and task 26 on the dark Material theme produce boxes
        // with different fill colors.
        assertNotEquals(light, night);
    }
}
