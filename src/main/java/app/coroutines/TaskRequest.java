package app.coroutines;

/** The token of a running piece of work: stopping it records why. */
public final class TaskRequest {
    public final String workId;
    public int stopReason;

    public TaskRequest(String workId) {
        this.workId = workId;
    }
}
