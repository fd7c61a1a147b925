package app.coroutines;

/** The kind of entry that a lookup asks for. */
public final class Kind {
    public static final Kind INSTANCE = new Kind();

    private Kind() {
    }
}
