/*
 * Continuation contract taking a raw result object and exposing its execution context.
 */
package app.coroutines;

public interface ResumableContinuation<T> extends kotlin.coroutines.Continuation<T> {
    void resumeWith(Object result);

    ExecutionContext getContext();
}
