package app.coroutines;

/** Hears the outcome of a request: a result, a failure, or a shortcut that got pinned. */
public interface ShortcutListener {
    default void onResult(Object result) {
    }

    default void onFailure(Exception error) {
    }

    default void onPinned(Object entry) {
    }
}
