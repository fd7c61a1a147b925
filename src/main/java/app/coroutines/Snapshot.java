package app.coroutines;

/** A copy of a cache entry as it was. */
public final class Snapshot {
    public final Object key;
    public final Object value;
    public final int count;
    public final Object extra;

    public Snapshot(Object key, Object value, int count, Object extra) {
        this.key = key;
        this.value = value;
        this.count = count;
        this.extra = extra;
    }
}
