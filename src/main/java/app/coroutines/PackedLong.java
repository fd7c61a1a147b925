package app.coroutines;

/** Two ints packed in a long. */
public final class PackedLong {
    public final long value;

    public PackedLong(long value) {
        this.value = value;
    }
}
