package app.coroutines;

/** Keeps the shortcuts' model in step with the system: the last state seen and the scope that syncs run in. */
public final class ShortcutSyncHost {
    public final Object scope;
    public final ShortcutContext shortcuts;
    public OnboardingState state;

    public ShortcutSyncHost(TaskScope scope, ShortcutContext shortcuts) {
        this.scope = scope;
        this.shortcuts = shortcuts;
    }
}
