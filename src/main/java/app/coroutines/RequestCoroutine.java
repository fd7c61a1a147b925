package app.coroutines;

import kotlin.coroutines.Continuation;

/** Suspend lambdas picked by kind, capturing a target, a flag and a source; the receiver is what they run on. */
public final class RequestCoroutine extends ResumableBase implements SuspendFunction {
    public final Object target;
    public final boolean flag;
    public final Object source;
    public final int kind;
    public Object receiver;

    public RequestCoroutine(Object target, boolean flag, Object source, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.flag = flag;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        RequestCoroutine copy = new RequestCoroutine(target, flag, source, completion, kind);
        copy.receiver = receiver;
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((RequestCoroutine) create(ServiceLocator.continuationOf((Continuation) completion), receiver))
                .invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
