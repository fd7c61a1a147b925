package app.coroutines;

import java.util.concurrent.Executor;

/** Runs tasks; kind 1 runs each at once on the calling thread. */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
