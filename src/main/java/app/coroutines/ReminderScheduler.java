package app.coroutines;

/** Schedules reminders. */
public final class ReminderScheduler {
}
