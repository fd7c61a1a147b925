package app.coroutines;

/** Where a TimedHandlerState keeps its state. */
public interface StateStore {
}
