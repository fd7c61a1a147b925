package app.coroutines;

/** The second field of a time. */
public final class SecondField {
    public static final SecondField INSTANCE = new SecondField();

    private SecondField() {
    }

    @Override
    public String toString() {
        return "second";
    }
}
