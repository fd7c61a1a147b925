package app.coroutines;

/** The marker of a lazy value not yet created. */
public enum LazyState {
    UNINITIALIZED
}
