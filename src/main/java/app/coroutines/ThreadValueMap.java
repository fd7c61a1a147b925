/*
 * Keys and values sit in parallel arrays at matching indexes, so both shift together.
 */
package app.coroutines;

import java.util.Arrays;

/** Values by thread id, sorted by id; plus makes a new map and leaves this one as it is. */
public final class ThreadValueMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search needs ascending keys; a miss gives -1 rather than the insertion point.
     */
    public int indexOf(long key) {
        int index = Arrays.binarySearch(keys, key);
        return index >= 0 ? index : -1;
    }

    public ThreadValueMap plus(long key, Object value) {
        // Expects an absent key, so binarySearch returns -(insertion point) - 1. For example, keys
        // [3, 7] and key 5 give -2, so at is 1 and the new keys are [3, 5, 7].
        int at = -Arrays.binarySearch(keys, key) - 1;
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[keys.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, at);
        System.arraycopy(values, 0, newValues, 0, at);
        newKeys[at] = key;
        newValues[at] = value;
        System.arraycopy(keys, at, newKeys, at + 1, keys.length - at);
        System.arraycopy(values, at, newValues, at + 1, keys.length - at);
        return new ThreadValueMap(newKeys, newValues);
    }
}
