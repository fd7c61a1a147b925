package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetOptionsHandlerTest {
    static final String TWO_COLUMNS = "bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN";
    static final String SWAP = "bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET";
    static final String FILL = "bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN";

    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    AlertDialog open(int option) {
        DialogBuilder builder = new DialogBuilder(activity);
        assertEquals(CompletedResult.completed, new WidgetOptionsHandler(prefs, option).configure(builder));
        builder.show();
        return builder.dialog;
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmingFlipsTheOptionAndKeepingLeavesIt() {
        // Two columns: unset reads as enabled, so the dialog offers Disable; confirming stores false.
        AlertDialog dialog = open(0);
        assertEquals("Two widget columns on large screens", shadowOf(dialog).getTitle().toString());
        assertEquals("Disable", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Keep enabled", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean(TWO_COLUMNS, true));
        assertEquals("Enable", open(0).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Swap clock: unset reads as disabled; keeping leaves the preference unset.
        dialog = open(1);
        assertEquals("Swap clock with widget", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.findViewById(android.R.id.custom) != null);
        assertEquals("Keep disabled", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.contains(SWAP));
        press(open(1), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean(SWAP, false));

        // Fill screen: tutorial picture and summary, then Enable stores true.
        DialogBuilder builder = new DialogBuilder(activity);
        new WidgetOptionsHandler(prefs, 7).configure(builder);
        builder.show();
        assertTrue(((ImageView) builder.content.getChildAt(0)).getDrawable() != null);
        assertEquals("The widget stack takes the whole screen height.", ((android.widget.TextView) builder.content.getChildAt(1)).getText().toString());
        press(builder.dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean(FILL, false));
    }

    static ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
