/*
 * Keeps key-value pairs in two lists where index i of keys pairs with index i of values; each
 * lookup scans keys in order with Objects.equals, so a null key works and the cost grows with
 * size.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.Objects;

/** A list item's animation records, by item: a small map kept as two index-aligned lists. */
public final class HolderMap {
    public final ArrayList<Object> keys;
    public final ArrayList<Object> values;

    public HolderMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < keys.size(); i++) if (Objects.equals(keys.get(i), key)) return i;
        return -1;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values.get(i) : null;
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        // An existing key keeps its position, and set returns the value it replaced.
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        // A new key returns null, the same as a replaced null value, so null alone does not tell
        // the two apart.
        return null;
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object removeAt(int index) {
        // Both lists lose index together, so the remaining pairs stay aligned.
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }
}
