package app.coroutines;

/** An app as the launcher shows it: what it opens. */
public final class LauncherInfo {
    public final ShortcutTarget target;

    public LauncherInfo(ShortcutTarget target) {
        this.target = target;
    }
}
