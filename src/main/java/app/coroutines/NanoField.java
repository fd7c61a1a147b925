package app.coroutines;

/** The nanosecond field of a time. */
public final class NanoField {
    public static final NanoField INSTANCE = new NanoField();

    private NanoField() {
    }

    @Override
    public String toString() {
        return "nanosecond";
    }
}
