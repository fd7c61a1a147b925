package app.coroutines;

import java.util.Arrays;

/** Values by long key, sorted by key; a removed value leaves a DELETED mark until the map is next compacted. */
public final class LongArrayMap {
    public long[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    /** A map of the given values' capacity (10 for none). */
    public LongArrayMap(Object[] values) {
        int capacity = values != null ? values.length : 10;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public int size() {
        if (garbage) compact();
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) compact();
        return values[index];
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != ContainerMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept++] = values[i];
            }
        }
        Arrays.fill(values, kept, size, null);
        size = kept;
        garbage = false;
    }
}
