package app.coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The result of work that finishes later: unset until the work sets it. */
public class PendingResult {
    private Object result;
    private boolean complete;
    private final List<Runnable> listeners = new ArrayList<>();

    public void setResult(Object result) {
        List<Runnable> waiting;
        synchronized (this) {
            this.result = result;
            this.complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) listener.run();
    }

    /** The result that then gives for this one once it is set, worked out on executor. */
    public PendingResult continueWith(Executor executor, ResultTransform then) {
        PendingResult next = new PendingResult();
        Runnable listener = () -> executor.execute(() -> next.setResult(then.handleResult(this)));
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return next;
            }
        }
        listener.run();
        return next;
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
