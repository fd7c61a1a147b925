package app.coroutines;

/** A request to the shortcuts' model. */
public final class ShortcutRequest {
    public final ShortcutHost source;

    public ShortcutRequest(ShortcutHost source) {
        this.source = source;
    }
}
