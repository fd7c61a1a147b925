/*
 * Follows an activity's lifecycle by registering for that activity's callbacks at construction and
 * setting the registry's state on each one. Pausing and stopping step the state back down, to
 * STARTED and CREATED. Saving instance state leaves it unchanged.
 */
package app.coroutines;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** An activity's lifecycle: its registry follows the activity's own callbacks. */
public final class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();

    public LifecycleHolder(Activity activity) {
        // Events that came before this constructor are missed, so the state stays at the
        // registry's INITIALIZED until the next callback.
        activity.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        lifecycle.currentState = LifecycleState.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        lifecycle.currentState = LifecycleState.STARTED;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycle.currentState = LifecycleState.RESUMED;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lifecycle.currentState = LifecycleState.STARTED;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycle.currentState = LifecycleState.CREATED;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifecycle.currentState = LifecycleState.DESTROYED;
    }
}
