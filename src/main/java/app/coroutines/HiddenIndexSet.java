package app.coroutines;

import java.util.BitSet;

/** The child indexes of a list's hidden views. */
public final class HiddenIndexSet {
    public final BitSet indexes = new BitSet();

    public boolean contains(int index) {
        return indexes.get(index);
    }

    /** Drops index; the indexes above it move down one, as the children after a removed one do. */
    public void remove(int index) {
        BitSet above = indexes.get(index + 1, Math.max(index + 1, indexes.length()));
        indexes.clear(index, Math.max(index, indexes.length()));
        for (int i = above.nextSetBit(0); i >= 0; i = above.nextSetBit(i + 1)) {
            indexes.set(index + i);
        }
    }
}
