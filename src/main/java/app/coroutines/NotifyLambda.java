/*
 * A suspend lambda that runs its callback once, on its first resumption, and then completes with
 * CompletedResult; invoke builds a fresh copy bound to the given completion and starts it at once.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;

/** The coroutine that tells a callback that its worker's change is done. */
public final class NotifyLambda extends ResumableBase implements SuspendFunction {
    public final WorkerScope workerScope;
    public final Function0 callback;

    public NotifyLambda(WorkerScope workerScope, Function0 callback, ResumableContinuation completion) {
        // Arity 2 matches invoke's two parameters, scope and completion.
        super(2, completion);
        this.workerScope = workerScope;
        this.callback = callback;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        return new NotifyLambda(workerScope, callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope goes in as the receiver, but create ignores it and binds only the completion.
        return ((NotifyLambda) create((ResumableContinuation) completion, scope)).invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the callback is skipped on failure.
        ResultThrower.throwOnFailure(result);
        callback.invoke();
        return CompletedResult.INSTANCE;
    }
}
