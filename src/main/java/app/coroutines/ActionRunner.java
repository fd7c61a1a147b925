package app.coroutines;

/** Runs an action of a kind, built by the given builder (a haptic pattern, for one). */
public interface ActionRunner {
    Object run(int kind, ActionFunction build);
}
