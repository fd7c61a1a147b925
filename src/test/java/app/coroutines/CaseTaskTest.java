package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.widget.ProgressBar;
import android.widget.TextView;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaseTaskTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    AlertDialog open(int index, DialogBuilder builder) {
        new CaseTask(index).invoke(builder);
        AlertDialog dialog = builder.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    static String text(AlertDialog dialog, int button) {
        return dialog.getButton(button).getText().toString();
    }

    @Test
    public void feedResetDeletesEveryFeedRow() {
        Database database = (Database) DatabaseFactory.databaseBuilder(activity, Database.class, "DataBase").build();
        database.writable().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 2, 3, 4, 0), (1, 2, 5, 4, 1)");
        DatabaseTransactions.runInTransaction(database, false, true, new CaseTask(0));
        assertEquals(0, DatabaseUtils.queryNumEntries(database.writable(), "Feed"));
    }

    @Test
    public void backupRestoredFailedAndLoadingDialogs() {
        DialogBuilder restored = new DialogBuilder(activity);
        AlertDialog dialog = open(2, restored);
        assertEquals("Backup restored", shadowOf(dialog).getTitle().toString());
        assertEquals("Restart the launcher to apply the changes.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", text(dialog, AlertDialog.BUTTON_POSITIVE));
        assertFalse(shadowOf(dialog).isCancelable());

        DialogBuilder failed = new DialogBuilder(activity);
        dialog = open(5, failed);
        assertEquals("Restore failed", shadowOf(dialog).getTitle().toString());
        assertEquals("The file is not a valid backup.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", text(dialog, AlertDialog.BUTTON_POSITIVE));
        assertEquals("BACKUP", failed.source);

        String[] titles = {"Creating backup…", "Restoring backup…"};
        for (int i = 0; i < 2; i++) {
            DialogBuilder loading = new DialogBuilder(activity);
            dialog = open(i == 0 ? 3 : 6, loading);
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            assertTrue(loading.content.getChildAt(0) instanceof ProgressBar);
            assertFalse(shadowOf(dialog).isCancelable());
        }
    }

    @Test
    public void notIncludedInBackupListsItemsAndLearnMoreOpensHelp() {
        AlertDialogHost host = new AlertDialogHost(activity);
        AlertDialog dialog = open(4, host);
        assertEquals("Not included in the backup", shadowOf(dialog).getTitle().toString());
        assertEquals("BACKUP", host.source);
        assertEquals("Wallpapers\nWallpapers are not saved. Themes you made stay in Your themes.",
                ((TextView) host.content.getChildAt(0)).getText().toString());
        assertEquals("Shortcuts\nShortcuts belong to their apps and are not saved.",
                ((TextView) host.content.getChildAt(1)).getText().toString());
        assertEquals("Go back", text(dialog, AlertDialog.BUTTON_NEGATIVE));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(activity.getString(bitpit.launcher.R.string.help_article_url, 2), help.getDataString());
        dialog = open(4, new AlertDialogHost(activity));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void folderLocationChoiceReachesTheCallback() {
        AlertDialogHost host = new AlertDialogHost(activity);
        host.dismissOnTap = true;
        List<Object> chosen = new ArrayList<>();
        AlertDialog dialog = open(14, host);
        dialog.setOnDismissListener(d -> chosen.add(host.selected));
        assertEquals("folder_location", host.source);
        assertEquals("Folder location", shadowOf(dialog).getTitle().toString());
        assertEquals("Where should the folder go?", shadowOf(dialog).getMessage().toString());
        assertEquals("Favorites", ((TextView) host.content.getChildAt(0)).getText().toString());
        host.content.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(PageLocation.ALL), chosen);
    }

    @Test
    public void fontDialogsAndTheNoVibratorDialog() {
        AlertDialog dialog = open(15, new DialogBuilder(activity));
        assertEquals("Unknown error", shadowOf(dialog).getTitle().toString());
        assertEquals("The font is not valid.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", text(dialog, AlertDialog.BUTTON_POSITIVE));

        DialogBuilder fonts = new DialogBuilder(activity);
        dialog = open(16, fonts);
        assertEquals("Downloading fonts…", shadowOf(dialog).getTitle().toString());
        assertEquals("FONT_CHOOSER", fonts.source);
        assertTrue(fonts.content.getChildAt(0) instanceof ProgressBar);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog = open(21, new DialogBuilder(activity));
        assertEquals("Haptics Playground", shadowOf(dialog).getTitle().toString());
        assertEquals("No vibrator found", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void hapticCompositionsPlayThroughTheVibrator() {
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        String[] expected = {
                "[PrimitiveEffect{id=3, scale=0.1, delay=0}]",
                "[PrimitiveEffect{id=8, scale=0.25, delay=0}]",
                "[PrimitiveEffect{id=3, scale=0.2, delay=0}]",
                "[PrimitiveEffect{id=7, scale=0.3, delay=0}]",
                "[PrimitiveEffect{id=5, scale=0.2, delay=0}, PrimitiveEffect{id=2, scale=0.2, delay=10}]",
                "[PrimitiveEffect{id=3, scale=0.1, delay=0}, PrimitiveEffect{id=3, scale=0.1, delay=500}]"};
        for (int index = 8; index <= 13; index++) {
            CurveAnimator animator = new CurveAnimator();
            new CaseTask(index).invoke(animator);
            vibrator.vibrate(animator.composition.compose());
            assertEquals(expected[index - 8], shadowOf(vibrator).getPrimitiveEffects().toString());
        }
    }

    @Test
    public void smallLambdas() {
        assertEquals(48, new CaseTask(1).invoke(new SizedRequest(48)));
        ToggleState toggle = new ToggleState();
        new CaseTask(7).invoke(toggle);
        assertTrue(toggle.enabled);

        assertEquals(true, new CaseTask(27).invoke('-'));
        assertEquals(false, new CaseTask(28).invoke('T'));
        assertEquals(true, new CaseTask(29).invoke('T'));
        assertEquals(true, new CaseTask(-1).invoke('t'));
        assertEquals(false, new CaseTask(29).invoke('-'));
    }
}
