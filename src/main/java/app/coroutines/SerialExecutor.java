/*
 * Runs tasks one at a time: each task is queued wrapped so that its finally calls next, which
 * hands the following queued task to the underlying executor.
 */
package app.coroutines;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on the executor under it. */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        // Starts the chain only when idle; otherwise the running task's finally starts this one
        // later.
        if (active == null) next();
    }

    private synchronized void next() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
