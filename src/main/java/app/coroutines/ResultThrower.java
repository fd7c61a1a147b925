package app.coroutines;

/** Result checks of a resumed coroutine: a failure carried in the result is thrown. */
public final class ResultThrower {
    private ResultThrower() {
    }

    /** Throws the exception of a failed result; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Throws an error that must not be caught (a VM or linkage error, a cancellation); others pass. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError || t instanceof LinkageError) throw (Error) t;
        if (t instanceof java.util.concurrent.CancellationException) throw (RuntimeException) t;
    }

    /** Drops the result that holder waits for. */
    public static void clearPending(DisposableHolder holder) {
        holder.pending = null;
    }
}
