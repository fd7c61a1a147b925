package app.coroutines;

/** Told when a component arrives; kind 10 hands it to its call tracker's proxy. */
public final class LifecycleCallback {
    public final int kind;
    public final NestedCallTracker tracker;

    public LifecycleCallback(int kind, NestedCallTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    public void onAvailable(Object component) {
        tracker.current.set((CallTracker) component);
    }
}
