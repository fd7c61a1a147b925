package app.coroutines;

import java.util.ArrayDeque;

/** A list item's animation record: which of its pre-layout (4) and post-layout (8) bounds it holds; records are pooled. */
public final class HolderRecord {
    public static final Pool pool = new Pool();
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = pool.records.poll();
        return record != null ? record : new HolderRecord();
    }

    /** Records kept for reuse, at most 20. */
    public static final class Pool {
        public final ArrayDeque<HolderRecord> records = new ArrayDeque<>();

        public void release(HolderRecord record) {
            if (records.size() < 20 && !records.contains(record)) records.push(record);
        }
    }
}
