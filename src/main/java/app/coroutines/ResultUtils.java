package app.coroutines;

/** The same result check as {@link ResultThrower}, under the name that other callers use. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultThrower.throwOnFailure(result);
    }

    /** Checks that the pending result is complete. */
    public static void check(PendingResult result) {
        if (!result.isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }
}
