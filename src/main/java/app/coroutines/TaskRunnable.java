/*
 * Holds a TaskSource, a work token and a reason; running it asks the source to stop that work with
 * that reason.
 */
package app.coroutines;

/** Stops one piece of work with its reason. */
public final class TaskRunnable implements Runnable {
    public final TaskSource processor;
    public final TaskRequest token;
    public final boolean stopInForeground;
    public final int reason;

    public TaskRunnable(TaskSource processor, TaskRequest token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        // The result of stopWork, false when the token was no longer running, is ignored here.
        processor.stopWork(token, reason);
    }
}
