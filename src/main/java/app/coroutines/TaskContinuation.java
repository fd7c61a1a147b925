package app.coroutines;

/** Follows a finished result; kind 25 hands on the result code of a message delivered by binding. */
public final class TaskContinuation implements ResultTransform {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object handleResult(PendingResult result) {
        return result.getResult();
    }
}
