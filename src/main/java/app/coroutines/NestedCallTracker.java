/*
 * Implements CallTracker by forwarding each query to whichever tracker is held in an
 * AtomicReference, which starts out empty. The constructor registers a LifecycleCallback that
 * carries this tracker with the given registry. While no tracker is held, isAtMaxDepth and
 * isActive return false and currentDepth returns the shared noDepth limit.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReference;

public final class NestedCallTracker implements CallTracker {
    public static final DepthLimit noDepth = new DepthLimit(28);
    public final AtomicReference<CallTracker> current;
    public final ObserverRegistry lifecycle;

    public NestedCallTracker(ObserverRegistry lifecycle) {
        this.lifecycle = lifecycle;
        this.current = new AtomicReference(null);
        lifecycle.register(new LifecycleCallback(10, this));
    }

    public final boolean isAtMaxDepth() {
        // The reference is read once into a local, so a concurrent swap to null between the check
        // and the call cannot cause a null dereference.
        CallTracker tracker = this.current.get();
        return tracker != null && tracker.isAtMaxDepth();
    }

    public final boolean isActive() {
        CallTracker tracker = this.current.get();
        return tracker != null && tracker.isActive();
    }

    public final DepthLimit currentDepth() {
        CallTracker tracker = this.current.get();
        return tracker == null ? noDepth : tracker.currentDepth();
    }
}
