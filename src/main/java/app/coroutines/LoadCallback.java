package app.coroutines;

/** A function continuation whose body is named resume. */
public abstract class LoadCallback extends ContinuationFrame {
    protected LoadCallback(ResumableContinuation completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
