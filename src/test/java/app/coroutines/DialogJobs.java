package app.coroutines;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bitpit.launcher.ui.HomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The dialog tests' common ground: the started HomeActivity and its preferences. */
@RunWith(RobolectricTestRunner.class)
public abstract class DialogJobs {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /** Presses the button and lets it act; gives its label. */
    static String press(AlertDialog dialog, int which) {
        String label = dialog.getButton(which).getText().toString();
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        return label;
    }

    static String title(AlertDialog dialog) {
        return Shadows.shadowOf(dialog).getTitle().toString();
    }
}
