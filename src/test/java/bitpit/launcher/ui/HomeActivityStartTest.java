/*
 * Builds HomeActivity from a main intent with the HOME category after writing two server addresses
 * into the default preferences. It then idles the main looper, checks that the activity stays open
 * and shows the privacy prompt fragment under its tag, and draws the decor view into a bitmap
 * saved as a PNG. The addresses are read from the running server objects before the activity
 * exists, and both servers are stopped at the end.
 */
package bitpit.launcher.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import app.coroutines.ApiClient;
import app.coroutines.NetworkClient;
import app.coroutines.SignInService;
import bitpit.launcher.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher as Android does and saves its window as target/home.png (README's start), with the
 * backend and sign-in stand-ins serving on this machine at the addresses of their settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityStartTest {

    @Test
    public void startsFromTheLauncherIntentAndDrawsItsWindow() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        SignInService signIn = new SignInService(0);
        // commit() writes synchronously, so both addresses are in place before the activity is
        // created and reads them.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString(NetworkClient.BACKEND_URL, backend.address()).putString(ApiClient.ADDRESS_KEY, signIn.address()).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Runs the work that setup posted to the main looper, so it has happened before the
        // fragment lookup.
        ShadowLooper.idleMainLooper();
        HomeActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getFragmentHost().findByTag("onboarding_privacy_prompt") instanceof app.coroutines.PrivacyPromptFragment);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. Making it absolute makes the
        // printed path complete.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
        System.out.println("Home screen saved to " + png);
        signIn.stop();
        backend.close();
    }
}
