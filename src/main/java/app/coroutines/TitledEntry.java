package app.coroutines;

/** A screen entry: its id, title, time, count and flags. */
public final class TitledEntry {
    public final int id;
    public final String title;
    public final long timestamp;
    public final int count;
    public final int flags;

    public TitledEntry(int id, String title, long timestamp, int count, int flags) {
        this.id = id;
        this.title = title;
        this.timestamp = timestamp;
        this.count = count;
        this.flags = flags;
    }
}
