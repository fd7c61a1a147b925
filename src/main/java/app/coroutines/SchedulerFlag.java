package app.coroutines;

/** What an upload job waits for. */
public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
