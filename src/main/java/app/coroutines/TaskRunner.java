package app.coroutines;

import java.util.concurrent.Executor;

/** Runs work: the executor that takes its tasks one at a time. */
public final class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
