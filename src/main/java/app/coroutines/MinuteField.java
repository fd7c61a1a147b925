package app.coroutines;

/** The minute field of a time. */
public final class MinuteField {
    public static final MinuteField INSTANCE = new MinuteField();

    private MinuteField() {
    }

    @Override
    public String toString() {
        return "minute";
    }
}
