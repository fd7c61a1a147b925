package app.coroutines;

/** A request to the system's shortcut service. */
public final class ShortcutSuspendRequest {
    public final Object manager;

    public ShortcutSuspendRequest(Object manager) {
        this.manager = manager;
    }
}
