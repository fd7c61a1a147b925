package app.coroutines;

/** The hour field of a time. */
public final class HourField {
    public static final HourField INSTANCE = new HourField();

    private HourField() {
    }

    @Override
    public String toString() {
        return "hour";
    }
}
