package app.coroutines;

/** The target of an action callback. */
public final class ActionTarget {
}
