package app.coroutines;

/** A one-time notice: whether it was shown already, and whether its step still waits. */
public class FlagValue {
    public boolean shown;
    public boolean pending;
}
