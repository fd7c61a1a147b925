package app.coroutines;

/** Tells the time. */
public interface TimeSource {
}
