package app.coroutines;

/** An on/off setting. */
public final class ToggleState {
    public boolean enabled;
}
