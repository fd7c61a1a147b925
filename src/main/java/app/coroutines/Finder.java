package app.coroutines;

/** Finds entries. */
public final class Finder {
    private Finder() {
    }

    /** The holder's newest entry, or null for none. */
    public static Object find(SnapshotHolder holder, Kind kind) {
        return holder.entries.isEmpty() ? null : holder.entries.get(holder.entries.size() - 1);
    }
}
