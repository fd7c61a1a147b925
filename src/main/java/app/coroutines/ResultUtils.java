package app.coroutines;

/** The same result check as {@link ResultThrower}, under the name that other callers use. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultThrower.throwOnFailure(result);
    }
}
