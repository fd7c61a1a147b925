/*
 * A fixed-size, read-only List backed directly by the array, so writes to the array show through
 * it.
 */
package app.coroutines;

import java.util.AbstractList;

/** A list view of an array (kind 1). */
public final class PackedArray extends AbstractList<Object> {
    public final int kind;
    public final Object[] items;

    public PackedArray(int kind, Object[] items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // Bounds checks come from the array access itself.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
