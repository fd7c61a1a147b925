package app.coroutines;

/** How an action runs. */
public interface ActionOptions {
}
