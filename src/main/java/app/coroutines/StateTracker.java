package app.coroutines;

/** The last state that was delivered. */
public final class StateTracker {
    public Object state;
}
