package app.coroutines;

/** A timed event message of a media stream: its scheme and value, how long it lasts, its id and its data. */
public final class TimedMessage {
    public final String scheme;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] data;

    public TimedMessage(String scheme, String value, long durationMs, long id, byte[] data) {
        this.scheme = scheme;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.data = data;
    }
}
