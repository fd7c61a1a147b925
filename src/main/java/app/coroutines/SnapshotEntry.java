package app.coroutines;

/** An entry of a cache: its key and value, how often it was used, and what goes with it. */
public final class SnapshotEntry {
    public final Object key;
    public final Object value;
    public final int count;
    public final Object extra;

    public SnapshotEntry(Object key, Object value, int count, Object extra) {
        this.key = key;
        this.value = value;
        this.count = count;
        this.extra = extra;
    }
}
