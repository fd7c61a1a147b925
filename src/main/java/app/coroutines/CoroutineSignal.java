package app.coroutines;

/** Kotlin's suspension marker, under the name that suspend lambdas compare with. */
public final class CoroutineSignal {
    public static final Object COROUTINE_SUSPENDED = SuspensionState.COROUTINE_SUSPENDED;

    private CoroutineSignal() {
    }
}
