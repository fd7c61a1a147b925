package app.coroutines;

/** Reschedules stored telemetry at start. */
public interface StartupWork {
}
