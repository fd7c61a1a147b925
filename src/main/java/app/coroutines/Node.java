package app.coroutines;

import java.util.Arrays;

/**
 * A set of values (Compose's ScatterSet layout): one control byte per slot, 0x80 for empty and the low bits of the
 * value's hash for a full one, eight to a word; the last word holds the sentinel 0xFF.
 */
public final class Node {
    public Object[] values;
    public long[] control;
    public int size;

    public Node() {
        init(7);
    }

    private void init(int capacity) {
        values = new Object[capacity];
        control = new long[(capacity + 1 + 8) / 8];
        Arrays.fill(control, 0x8080808080808080L);
        setByte(capacity, 0xFF);
        size = 0;
    }

    private void setByte(int index, int value) {
        int shift = (index & 7) << 3;
        control[index >> 3] = (control[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    public void add(Object value) {
        for (int i = 0; i < values.length; i++) {
            if (isFull(i) && values[i].equals(value)) return;
        }
        if (size == values.length) {
            Object[] old = values;
            init(old.length * 2 + 1);
            for (Object o : old) add(o);
        }
        for (int i = 0; ; i++) {
            if (!isFull(i)) {
                values[i] = value;
                setByte(i, value.hashCode() & 0x7F);
                size++;
                return;
            }
        }
    }

    private boolean isFull(int index) {
        return ((control[index >> 3] >>> ((index & 7) << 3)) & 0xFF) < 0x80;
    }

    /** Empties the set. */
    public void reset() {
        init(values.length);
    }
}
