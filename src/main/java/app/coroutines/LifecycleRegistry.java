package app.coroutines;

/** How far a lifecycle has got. */
public class LifecycleRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public boolean hasReached(LifecycleState state) {
        return currentState.compareTo(state) >= 0;
    }
}
