package app.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A suspend lambda: its body is invokeSuspend, re-entered on each resumption, and its outcome goes to
 * the completion continuation once the body no longer suspends.
 */
public abstract class ResumableBase implements ResumableContinuation {
    public final ResumableContinuation completion;

    protected ResumableBase(int arity, ResumableContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** A fresh copy of this lambda for the given completion, with the receiver bound. */
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** A fresh copy of this lambda for the given completion. */
    public Object create(Object completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspensionState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable error) {
            outcome = kotlin.ResultKt.createFailure(error);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }

    @Override
    public ExecutionContext getContext() {
        return completion != null ? completion.getContext() : ExecutionContext.of(EmptyCoroutineContext.INSTANCE);
    }
}
