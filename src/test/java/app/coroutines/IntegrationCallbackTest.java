/*
 * Tests two uses of IntegrationCallback. As a completion callback, it must enable the search
 * integration and update a waiting screen only on success. As a result handler for a messaging
 * start, it must fall back to binding the service when the result is 402 and pass other results
 * through unchanged.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bitpit.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegrationCallbackTest {
    @Test
    public void sesameCompletionEnablesAndTellsTheScreen() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IntegrationSettings settings = new IntegrationSettings(home.getSharedPreferences("sesame", Context.MODE_PRIVATE));
        SearchIntegrationImpl integration = new SearchIntegrationImpl(false);
        IntegrationController controller = new IntegrationController(settings, integration);
        IntegrationStateListener screen = Robolectric.buildActivity(IntegrationStateListener.class).setup().get();
        // A failed completion must leave the screen's state unset.
        new IntegrationCallback(true, controller, new WeakReference(screen)).onComplete(false);
        assertNull(screen.state);
        // On success the preference turns on, the screen gets STATE_WAITING and finishes, and the
        // controller's observer also shows STATE_WAITING.
        new IntegrationCallback(true, controller, new WeakReference(screen)).onComplete(true);
        assertEquals(Boolean.TRUE, settings.enabledPreference.get());
        assertEquals(IntegrationController.STATE_WAITING, screen.state);
        assertTrue(screen.isFinishing());
        assertEquals(IntegrationController.STATE_WAITING, controller.stateObserver.getValue());
        integration.enabled = false;
        // With a first argument of false, no screen and the integration disabled, completion must
        // leave the controller at STATE_OFF.
        new IntegrationCallback(false, controller, new WeakReference(null)).onComplete(true);
        assertEquals(IntegrationController.STATE_OFF, controller.stateObserver.getValue());
    }

    @Test
    public void startRefusedWith402BindsInstead() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        IntegrationCallback fallback = new IntegrationCallback(home, message, false);
        PendingResult started = new PendingResult();
        started.setResult(500);
        // A result of 500 is returned as the same object.
        assertSame(started, fallback.handleResult(started));
        started = new PendingResult();
        started.setResult(402);
        // Registers a binder for the messaging component so that bindService can succeed under
        // Robolectric.
        shadowOf(home.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(home, "Messaging"), new android.os.Binder());
        PendingResult bound = (PendingResult) fallback.handleResult(started);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the main looper connects the service, after which the bound result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, bound.getResult());
        shadowOf(home.getApplication()).declareActionUnbindable(message.getAction());
        // When the action cannot be bound, the fallback result is 404.
        assertEquals(404, ((PendingResult) fallback.handleResult(started)).getResult());
    }
}
