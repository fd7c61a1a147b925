package app.coroutines;

/** An event that its handlers take and do nothing with. */
public final class NoOpEvent {
}
