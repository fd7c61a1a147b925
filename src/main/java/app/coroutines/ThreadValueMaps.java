package app.coroutines;

/** The empty per-thread value map. */
public final class ThreadValueMaps {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(new long[0], new Object[0]);

    private ThreadValueMaps() {
    }
}
