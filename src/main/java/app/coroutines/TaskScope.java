package app.coroutines;

/** A coroutine scope whose context the given code reads as getContext. */
public interface TaskScope extends CoroutineScope {
    default ExecutionContext getContext() {
        return getCoroutineContext();
    }
}
