package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * A suspend block with a receiver: subclasses are suspend lambdas built on a completion; made from a
 * request builder, it is the block that gives that builder's request to whoever runs it.
 */
public class SuspendBlock extends ResumableBase implements SuspendFunction {
    public final Object builder;
    public Object receiver;

    public SuspendBlock(int arity, ResumableContinuation completion) {
        super(arity, completion);
        this.builder = null;
    }

    public SuspendBlock(Object builder) {
        super(2, null);
        this.builder = builder;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        SuspendBlock copy = new SuspendBlock(builder);
        copy.receiver = receiver;
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SuspendBlock) create(ServiceLocator.continuationOf((Continuation) completion), receiver))
                .invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultThrower.throwOnFailure(result);
        return builder;
    }
}
