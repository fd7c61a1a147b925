package app.coroutines;

import java.util.ArrayDeque;

/** Sends the values that changed to their slots' consumers: changes wait here until drained into the slots. */
public final class DrainLoop {
    public final Object lock = new Object();
    public final EventQueue queue = new EventQueue();
    public final ArrayDeque<Object[]> changes = new ArrayDeque<>();
    public boolean draining;

    /** Moves the waiting changes into their slots; whether there were any. */
    public synchronized boolean hasPending() {
        boolean any = !changes.isEmpty();
        for (Object[] change; (change = changes.poll()) != null; ) ((Slot) change[0]).node.add(change[1]);
        return any;
    }
}
