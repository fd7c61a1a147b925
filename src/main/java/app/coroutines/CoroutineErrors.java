/*
 * Gives check failures one throwing helper.
 */
package app.coroutines;

/** Kotlin's check failures. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /**
     * Never returns normally; it always throws IllegalStateException with the message.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
