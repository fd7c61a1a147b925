package app.coroutines;

/** Tracks the window layout of activities and tells the listeners registered for each. */
public final class ActivityStateTracker {
    public final ListenerRegistry registry = new ListenerRegistry();
}
