package app.coroutines;

/** Sends stored telemetry to its backend. */
public interface UploadWorker {
}
