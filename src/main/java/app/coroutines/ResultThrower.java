package app.coroutines;

/** Result checks of a resumed coroutine: a failure carried in the result is thrown. */
public final class ResultThrower {
    private ResultThrower() {
    }

    /** Throws the exception of a failed result; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
