/*
 * Static helpers that throw the exception for a failed precondition: argument failures throw
 * IllegalArgumentException and state failures throw IllegalStateException.
 */
package app.coroutines;

/** Kotlin's require and check failures. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Delegates to requireFailed, so it throws IllegalArgumentException with the same message.
     */
    public static void fail(String message) {
        requireFailed(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }
}
