package app.coroutines;

/** A lifecycle event of the foreground service. */
public enum ForegroundRequest {
    ON_CREATE,
    ON_START,
    ON_STOP,
    ON_DESTROY
}
