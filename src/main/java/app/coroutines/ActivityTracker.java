/*
 * Keeps one shared list of weak references to activities, adding each one when it is created and
 * dropping it when it is destroyed. register hooks the shared instance into an application's
 * lifecycle callbacks. activities() hands out an iterator over a copy of the list, so later
 * creates or destroys never change what a caller is walking through.
 */
package app.coroutines;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Keeps weak references to the app's live activities, from created to destroyed; callers lock INSTANCE while they look. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public final ArrayList<Object> references = new ArrayList<>();
    private Application registeredWith;

    /** Starts tracking the application's activities (once per application), forgetting another's. */
    public static synchronized void register(Application application) {
        // Registering the same application again does nothing, so the callbacks are not added
        // twice; a different application clears the references collected so far.
        if (INSTANCE.registeredWith != application) {
            INSTANCE.registeredWith = application;
            INSTANCE.references.clear();
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    /** The tracked activities, oldest first, as weak references. */
    public static ActivityIterator activities() {
        synchronized (INSTANCE) {
            // The copy is made under the instance's lock, the same lock the create and destroy
            // callbacks hold, so the list cannot change halfway through copying.
            return new ActivityIterator(new ArrayList<>(INSTANCE.references));
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle state) {
        // A weak reference lets an activity be garbage collected even while it is still in the
        // list.
        references.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Besides the destroyed activity, this also removes references whose activity has already
        // been collected, so stale entries do not pile up.
        references.removeIf(reference -> {
            Object tracked = ((WeakReference) reference).get();
            return tracked == null || tracked == activity;
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
