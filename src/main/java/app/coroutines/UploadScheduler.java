package app.coroutines;

/** Schedules telemetry uploads. */
public interface UploadScheduler {
}
