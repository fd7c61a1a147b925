package app.coroutines;

/** How far a lifecycle has got, in order. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
