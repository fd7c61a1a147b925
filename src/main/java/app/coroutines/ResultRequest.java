package app.coroutines;

/** A request for the shortcuts of a launcher item. */
public final class ResultRequest {
    public final ShortcutContext shortcutContext;

    public ResultRequest(ShortcutContext shortcutContext) {
        this.shortcutContext = shortcutContext;
    }
}
