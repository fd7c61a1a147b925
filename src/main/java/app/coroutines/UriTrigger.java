package app.coroutines;

/** A trigger to register with the measurement service: its source and the time it came. */
public final class UriTrigger {
    public final int source;
    public final long timestamp;

    public UriTrigger(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
