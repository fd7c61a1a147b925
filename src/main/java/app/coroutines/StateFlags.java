package app.coroutines;

/** A control's options: enabled, visible and locked. */
public final class StateFlags {
    public boolean enabled, visible, locked;
}
