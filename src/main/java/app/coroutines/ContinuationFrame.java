package app.coroutines;

/** The continuation of a suspending named function: it holds the frame's locals between resumptions. */
public abstract class ContinuationFrame extends ResumableBase {
    protected ContinuationFrame(ResumableContinuation completion) {
        super(1, completion);
    }
}
