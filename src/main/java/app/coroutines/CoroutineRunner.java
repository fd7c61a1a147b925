package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend lambdas picked by kind, capturing one value; run turns a producer block into a cold flow
 * whose values the block sends until it closes (kotlinx's callbackFlow).
 */
public final class CoroutineRunner extends ResumableBase implements SuspendFunction {
    public final Object captured;
    public final int kind;
    public Object receiver;

    public CoroutineRunner(Object captured, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.captured = captured;
        this.kind = kind;
    }

    public static RequestResult run(SuspendFunction producer) {
        return new RequestResult(FlowKt.callbackFlow(producer));
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        CoroutineRunner copy = new CoroutineRunner(captured, completion, kind);
        copy.receiver = receiver;
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((CoroutineRunner) create(ServiceLocator.continuationOf((Continuation) completion), receiver))
                .invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 1:
                // The background refresh of a ScopeHolder.
                ResultThrower.throwOnFailure(result);
                ((ScopeHolder) captured).refreshable.refresh();
                return CompletedResult.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
