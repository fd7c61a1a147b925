package app.coroutines;

import java.util.ArrayDeque;

/** Updates waiting to be delivered. */
public final class PendingQueue extends ArrayDeque {
    public PendingQueue(int capacity) {
        super(Math.max(capacity, 1));
    }
}
