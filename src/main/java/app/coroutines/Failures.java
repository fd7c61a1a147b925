package app.coroutines;

/** Throws the failures that the given code reports through one call. */
public final class Failures {
    private Failures() {
    }

    /** Kotlin's check failure. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
