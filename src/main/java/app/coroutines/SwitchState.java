package app.coroutines;

/** A switch's options: whether it is on. */
public final class SwitchState {
    public boolean enabled;
}
