package app.coroutines;

/** A scope that coroutines are launched in; kotlinx-coroutines takes it as its own. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    @Override
    ExecutionContext getCoroutineContext();

    default ExecutionContext getContext() {
        return getCoroutineContext();
    }
}
