package app.coroutines;

/** A key given by its index and mode. */
public final class ByteKey {
    public final int index;
    public final boolean mode;

    public ByteKey(int index, boolean mode) {
        this.index = index;
        this.mode = mode;
    }
}
