package app.coroutines;

/** Schedules the timed requests. */
public final class Scheduler {
}
