package app.coroutines;

/** The launcher's background workers. */
public final class WorkerRegistry {
}
