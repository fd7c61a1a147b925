package app.coroutines;

/** What a constraint tracker is built in. */
public final class TrackerContext {
}
