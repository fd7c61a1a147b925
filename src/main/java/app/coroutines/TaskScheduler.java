package app.coroutines;

/** Schedules the launcher's tasks. */
public final class TaskScheduler {
}
