/*
 * A one-step suspend state machine: invoke builds a fresh copy and runs it, and the copy awaits
 * the pending deferred, returning either its value or the suspension marker.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

/** Waits for a pending result and gives its value. */
public final class AwaitTask extends ResumableBase implements SuspendFunction {
    public final ResumableInstance pending;
    public final int kind;
    public int label;

    public AwaitTask(ResumableInstance pending, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        return new AwaitTask(pending, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance for each call starts with label 0, so each invocation awaits afresh.
        return ((AwaitTask) create(ServiceLocator.continuationOf((Continuation) completion), scope)).invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultThrower.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // label is set before awaiting so that, on resumption, the next invokeSuspend returns
            // the delivered value instead of awaiting again.
            return pending.deferred.await(this);
        }
        return result;
    }
}
