package app.coroutines;

import java.util.List;

/** A cache's entries, its current entry and a snapshot of it. */
public final class SnapshotHolder {
    public final List<SnapshotEntry> entries;
    public SnapshotEntry entry;
    public Snapshot snapshot;

    public SnapshotHolder(List<SnapshotEntry> entries) {
        this.entries = entries;
    }
}
