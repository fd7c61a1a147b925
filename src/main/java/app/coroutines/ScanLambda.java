/*
 * Wraps a job holder's scan as a suspend lambda. invoke makes a fresh copy bound to the caller's
 * completion and runs its body at once, which returns the scan's computed value.
 */
package app.coroutines;

/** The coroutine that runs a job holder's scan (its one kind, 1). */
public final class ScanLambda extends ResumableBase implements SuspendFunction {
    public final JobHolder holder;

    public ScanLambda(JobHolder holder, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        return new ScanLambda(holder, completion, 1);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScanLambda) create((ResumableContinuation) completion, scope)).invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is thrown here, before the scan is computed.
        ResultThrower.throwOnFailure(result);
        return holder.scan.compute();
    }
}
