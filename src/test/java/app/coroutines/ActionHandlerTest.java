package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    AccountService service = new AccountService();
    AccountController controller = new AccountController(prefs, service);

    AlertDialog open(int type) {
        DialogBuilder builder = new DialogBuilder(activity);
        new ActionHandler(controller, type).invoke(builder);
        return builder.show();
    }

    @Test
    public void addEmailAsksTheBackendAndCancelIsRemembered() {
        AlertDialog dialog = open(0);
        assertEquals("Add an email address", shadowOf(dialog).getTitle().toString());
        assertEquals("Add an email address to your account so you can sign in again on a new phone.\n\nWe only use it to sign you in.",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[add_email]", service.requests.toString());

        open(0).cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean(AccountController.ADD_EMAIL_DISMISSED, false));
    }

    @Test
    public void forcedSignOutClearsTheAccountHereAndCancelKeepsIt() {
        prefs.edit().putString(AccountController.ACCOUNT, "me").apply();
        AlertDialog dialog = open(1);
        assertEquals("Sign-out failed", shadowOf(dialog).getTitle().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.contains(AccountController.ACCOUNT));

        dialog = open(1);
        assertEquals("Sign out anyway", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.contains(AccountController.ACCOUNT));
        assertTrue(service.requests.isEmpty());
    }
}
