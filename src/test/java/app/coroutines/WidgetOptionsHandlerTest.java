/*
 * Checks that WidgetOptionsHandler, built from the preferences and an option index, fills a
 * DialogBuilder and returns CompletedResult.completed. It also checks that the dialog's buttons
 * either flip the matching boolean preference or leave it as it is. Each check opens a new dialog,
 * so later dialogs read what earlier presses wrote.
 */
package app.coroutines;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.ImageView;

import org.junit.Test;

public class WidgetOptionsHandlerTest extends DialogJobs {
    DialogBuilder builder;

    /**
     * A new builder is made on each call and kept in the field, so the last dialog's content can
     * still be inspected after it is pressed.
     */
    AlertDialog open(int option) {
        builder = new DialogBuilder(activity);
        assertEquals(CompletedResult.completed, new WidgetOptionsHandler(prefs, option).configure(builder));
        return builder.show();
    }

    @Test
    public void confirmingFlipsTheOptionAndKeepingLeavesIt() {
        // Two columns: unset reads as enabled, so the dialog offers Disable.
        assertEquals("Two widget columns on large screens", title(open(0)));
        // The text returned for the positive button must be "Disable". After the press the key
        // must read false even with default true, which proves a false value was written.
        assertEquals("Disable", press(open(0), BUTTON_POSITIVE));
        assertFalse(prefs.getBoolean("bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true));

        // Swap clock: unset reads as disabled; keeping leaves it unset.
        assertEquals("Keep disabled", press(open(1), BUTTON_NEGATIVE));
        // contains() is false here, which shows that keeping the option writes nothing rather than
        // storing false.
        assertFalse(prefs.contains("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET"));
        assertEquals("Enable", press(open(1), BUTTON_POSITIVE));
        assertTrue(prefs.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false));

        press(open(-1), BUTTON_POSITIVE);
        // Option -1 is expected to show an image as the first child of the dialog's content. Its
        // positive button sets the fill-screen stack key, which otherwise reads false.
        assertNotNull(((ImageView) builder.content.getChildAt(0)).getDrawable());
        assertTrue(prefs.getBoolean("bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false));
    }
}
