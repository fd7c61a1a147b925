// Stand-in for Play services' measurement trigger queue: no service behind it.
package app.coroutines;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Registers measurement triggers with the measurement service one at a time, on the thread that made it. Plain
 * stand-in of the service side: a trigger taken up stays the one registering until its error comes back.
 */
public final class TaskHolder {
    public final SessionContext session;
    public final Thread thread = Thread.currentThread();
    public final ArrayDeque<UriTrigger> pending = new ArrayDeque<>();
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    public UriTrigger current;

    public TaskHolder(SessionContext session) {
        this.session = session;
    }

    public void checkThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Call expected from worker thread");
    }

    public Queue<UriTrigger> getPendingTriggers() {
        return pending;
    }

    /** Takes up the next pending trigger unless one is registering. */
    public void processNext() {
        checkThread();
        if (registering) return;
        current = pending.poll();
        registering = current != null;
    }
}
