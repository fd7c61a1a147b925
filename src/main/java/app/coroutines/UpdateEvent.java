package app.coroutines;

/** A property of UpdateHolder that is read through a delegate. */
public final class UpdateEvent {
}
