package app.coroutines;

/** The scope that an action runs in. */
public interface ActionScope {
}
