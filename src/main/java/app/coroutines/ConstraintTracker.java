package app.coroutines;

/** Tracks one constraint: its context, network type, tracked values and flags. */
public abstract class ConstraintTracker {
    public final TrackerContext context;
    public final NetworkType networkType;
    public final int[] values;
    public final int flags;

    public ConstraintTracker(TrackerContext context, NetworkType networkType, int[] values, int flags) {
        this.context = context;
        this.networkType = networkType;
        this.values = values;
        this.flags = flags;
    }

    public abstract TrackerState getState();

    /** Whether the constraint holds whatever the state. */
    public boolean isAlwaysMatching() {
        return false;
    }
}
