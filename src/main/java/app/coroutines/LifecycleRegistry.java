package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** How far a lifecycle has got, and who observes it. */
public class LifecycleRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    /** Adds an observer. */
    public void dispatch(Object observer) {
        observers.add(observer);
    }

    public boolean hasReached(LifecycleState state) {
        return currentState.compareTo(state) >= 0;
    }
}
