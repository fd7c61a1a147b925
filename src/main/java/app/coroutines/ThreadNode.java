package app.coroutines;

import java.util.concurrent.locks.LockSupport;

/** A thread waiting on a NodeHolder, and the next one on its stack; TOMBSTONE marks the stack as released. */
public final class ThreadNode {
    public static final ThreadNode TOMBSTONE = new ThreadNode(false);
    public volatile Thread thread;
    public volatile ThreadNode next;

    ThreadNode(boolean unused) {
    }

    ThreadNode() {
        NodeHolder.ATOMICS.setThread(this, Thread.currentThread());
    }

    void unpark() {
        Thread thread = this.thread;
        if (thread != null) {
            this.thread = null;
            LockSupport.unpark(thread);
        }
    }
}
