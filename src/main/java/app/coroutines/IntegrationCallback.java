/*
 * Callback with two modes set by its constructor: the fields hold either a controller and a weak
 * listener reference for onComplete, or a Context and Intent for handleResult. Each method casts
 * the shared fields to its own mode's types, so an instance must only be used through the method
 * matching its constructor.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

public final class IntegrationCallback implements ResultTransform, IntegrationOnComplete {
    public final Object context;
    public final Object payload;
    public final boolean reopen;

    public IntegrationCallback(boolean reopen, IntegrationController controller, WeakReference reference) {
        this.reopen = reopen;
        this.context = controller;
        this.payload = reference;
    }

    public IntegrationCallback(Context context, Intent intent, boolean reopen) {
        this.context = context;
        this.payload = intent;
        this.reopen = reopen;
    }

    @Override
    public void onComplete(boolean success) {
        IntegrationController controller = (IntegrationController) this.context;
        Reference reference = (WeakReference) this.payload;
        // A failed completion changes nothing.
        if (!success) {
            return;
        }
        // Persists the enabled flag before enabling the controller.
        if (reopen) {
            PreferenceValue preference = ((IntegrationSettings) controller.settings).enabledPreference;
            preference.set(Boolean.TRUE);
            controller.setEnabled(true);
        }
        controller.refresh();
        // The listener is held weakly and may be gone; the observer is notified either way.
        IntegrationStateListener callback = (IntegrationStateListener) reference.get();
        if (callback != null) {
            callback.applyState(controller.getState());
            callback.finish();
        }
        controller.stateObserver.notifyState(controller.getState());
    }

    @Override
    public Object handleResult(PendingResult result) {
        Context context = (Context) this.context;
        Intent intent = (Intent) this.payload;
        // Results other than 402 pass through unchanged; 402 relaunches the stored intent with the
        // reopen flag.
        if (((Integer) result.getResult()).intValue() != 402) {
            return result;
        }
        return IntentLauncher.launch(context, intent, this.reopen).continueWith(new TaskExecutor(1), new TaskContinuation(25));
    }
}
