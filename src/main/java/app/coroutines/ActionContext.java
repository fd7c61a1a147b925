package app.coroutines;

/** The context that an action runs with. */
public interface ActionContext {
}
