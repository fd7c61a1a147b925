package app.coroutines;

/** The result of work that finishes later: unset until the work sets it. */
public class PendingResult {
    private Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** The result; asking before it is set is an error. */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
