package app.coroutines;

import java.util.concurrent.locks.LockSupport;

/** A thread waiting on a NodeHolder, and the next one on its stack; TOMBSTONE marks the stack as released. */
public final class ThreadNode {
    public static final ThreadNode TOMBSTONE = new ThreadNode(false);
    public volatile Thread iJo1582xAZF1zIs4Q;
    public volatile ThreadNode V2aUTjdWsoDG;

    ThreadNode(boolean unused) {
    }

    ThreadNode() {
        NodeHolder.ATOMICS.setThread(this, Thread.currentThread());
    }

    void unpark() {
        Thread thread = iJo1582xAZF1zIs4Q;
        if (thread != null) {
            iJo1582xAZF1zIs4Q = null;
            LockSupport.unpark(thread);
        }
    }
}
