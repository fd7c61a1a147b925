package app.coroutines;

/** A widget of a backup, by the app that provides it. */
public final class WidgetBackupRequest {
    public final ShortcutTarget target;

    public WidgetBackupRequest(ShortcutTarget target) {
        this.target = target;
    }
}
