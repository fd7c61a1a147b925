package app.coroutines;

/** A tracker. */
public final class Tracker {
}
