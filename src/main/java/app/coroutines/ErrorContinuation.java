/*
 * Holds the continuation state for a suspending recover call on ErrorRepository. Its fields keep
 * the saved locals, the last result and the label. invokeSuspend stores the resumed value, flags
 * the label and then calls repo.recover again, passing itself as the continuation.
 */
package app.coroutines;

import bitpit.launcher.util.exception.BrException;

public final class ErrorContinuation extends SuspendLambda {

    public BrException L$1;
    public Object result;
    public ErrorState L$0;
    public ResultHolder L$2;
    public int label;
    public final ErrorRepository repo;

    public ErrorContinuation(ErrorRepository errorRepository, SuspendLambda suspendLambda) {
        super(suspendLambda);
        this.repo = errorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.repo.recover(null, null, this);
    }
}
