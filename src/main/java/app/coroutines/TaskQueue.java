package app.coroutines;

/** Work waiting to run. */
public final class TaskQueue {
}
