package app.coroutines;

/** A function continuation under the name that the owner-resuming frames use. */
public abstract class SuspendLambda extends ContinuationFrame {
    protected SuspendLambda(ResumableContinuation completion) {
        super(completion);
    }
}
