/*
 * A thread-safe nesting counter: enter raises depth, and the queries compare it with zero and with
 * the maximum under the same lock.
 */
package app.coroutines;

/** Counts how deep calls are nested, up to its maximum. */
public final class CallDepthCounter implements CallTracker {
    public final int maxDepth;
    public int depth;

    public CallDepthCounter(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public synchronized void enter() {
        depth++;
    }

    @Override
    public synchronized boolean isAtMaxDepth() {
        // With maxDepth 3 this becomes true after three enter calls; with maxDepth 0 it is true
        // from the start.
        return depth >= maxDepth;
    }

    @Override
    public synchronized boolean isActive() {
        return depth > 0;
    }

    @Override
    public synchronized DepthLimit currentDepth() {
        return new DepthLimit(depth);
    }
}
