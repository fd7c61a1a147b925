/*
 * Hands a component to each callback whether it registers before or after provide. The lock guards
 * the list and the component, and callbacks always run outside it.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A component that arrives later: callbacks registered before then get it when it arrives, later ones at once. */
public final class DeferredComponent implements ObserverRegistry {
    private final List<LifecycleCallback> callbacks = new ArrayList<>();
    private Object component;

    @Override
    public void addCategory(Object callback) {
        Object arrived;
        synchronized (this) {
            arrived = component;
            // Only a null component queues the callback. Once a component is set, the callback is
            // called at once below.
            if (arrived == null) callbacks.add((LifecycleCallback) callback);
        }
        // The call runs outside the lock, so a slow callback does not block other registrations.
        if (arrived != null) ((LifecycleCallback) callback).onAvailable(arrived);
    }

    @Override
    public synchronized void removeCategory(Object callback) {
        callbacks.remove(callback);
    }

    public void provide(Object component) {
        List<LifecycleCallback> waiting;
        synchronized (this) {
            this.component = component;
            // Copying and then clearing under the lock runs each queued callback once. Providing
            // null still calls them, but later ones queue again.
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (LifecycleCallback callback : waiting) callback.onAvailable(component);
    }
}
