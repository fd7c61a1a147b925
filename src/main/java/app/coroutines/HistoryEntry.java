package app.coroutines;

/** A row of a history table: when it happened, the item (0 for none), its type, and how long it lasted. */
public final class HistoryEntry {
    public final long time;
    public final int itemId;
    public final int type;
    public final long duration;

    public HistoryEntry(long time, int itemId, int type, long duration) {
        this.time = time;
        this.itemId = itemId;
        this.type = type;
        this.duration = duration;
    }
}
