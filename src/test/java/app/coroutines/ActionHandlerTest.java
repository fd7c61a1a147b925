/*
 * Robolectric tests of the dialogs that ActionHandler builds for types 0 and 1, using the activity
 * and prefs inherited from DialogJobs.
 */
package app.coroutines;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ActionHandlerTest extends DialogJobs {
    AccountService service = new AccountService();

    /**
     * Every call shows a new dialog from a new handler, and all of them share one AccountService
     * that records requests.
     */
    AlertDialog open(int type) {
        DialogBuilder builder = new DialogBuilder(activity);
        new ActionHandler(new AccountController(prefs, service), type).invoke(builder);
        return builder.show();
    }

    @Test
    public void addEmailAsksTheBackendAndCancelIsRemembered() {
        AlertDialog dialog = open(0);
        assertEquals("Add an email address", title(dialog));
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("new phone.\n\nWe only use it to sign you in."));
        press(dialog, BUTTON_POSITIVE);
        assertEquals("[add_email]", service.requests.toString());
        open(0).cancel();
        // Idling the looper lets the cancel handling run before the preference is read.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean(AccountController.ADD_EMAIL_DISMISSED, false));
    }

    @Test
    public void forcedSignOutClearsTheAccountHereAndCancelKeepsIt() {
        prefs.edit().putString(AccountController.ACCOUNT, "me").apply();
        assertEquals("Sign-out failed", title(open(1)));
        press(open(1), BUTTON_NEGATIVE);
        assertTrue(prefs.contains(AccountController.ACCOUNT));
        // Only the positive button removes the stored account, and it does so without sending any
        // request to the service.
        assertEquals("Sign out anyway", press(open(1), BUTTON_POSITIVE));
        assertFalse(prefs.contains(AccountController.ACCOUNT));
        assertTrue(service.requests.isEmpty());
    }
}
