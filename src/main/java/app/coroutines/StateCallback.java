package app.coroutines;

/** Told when a TimedHandlerState's timer fires. */
public interface StateCallback {
}
