package app.coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;

/**
 * A value set once: threads that get() it before then wait on a lock-free stack, and listeners added
 * before then wait on another; setting the value releases both.
 */
public class NodeHolder {
    static final NodeAtomics ATOMICS = new UnsafeNodeQueue();
    static final Object NULL = new Object();
    public volatile ThreadNode waiters;
    public volatile ChainNode listeners;
    public volatile Object value;

    /** A listener on the stack: its task, the executor to run it on, and the next one (child). */
    static final class ListenerNode extends ChainNode {
        final Runnable task;
        final Executor executor;

        ListenerNode(Runnable task, Executor executor) {
            this.task = task;
            this.executor = executor;
        }
    }

    public boolean isDone() {
        return value != null;
    }

    /** Sets the value unless one is set already; then wakes the waiters and runs the listeners in the order added. */
    public boolean set(Object value) {
        if (!ATOMICS.casValue(this, null, value == null ? NULL : value)) {
            return false;
        }
        for (ThreadNode node = ATOMICS.takeWaiters(this); node != null; node = node.next) {
            node.unpark();
        }
        ChainNode reversed = null;
        for (ChainNode node = ATOMICS.takeListeners(this); node != null; ) {
            ChainNode next = node.child;
            node.child = reversed;
            reversed = node;
            node = next;
        }
        for (ChainNode node = reversed; node != null; node = node.child) {
            ((ListenerNode) node).executor.execute(((ListenerNode) node).task);
        }
        return true;
    }

    public void addListener(Runnable task, Executor executor) {
        ListenerNode node = new ListenerNode(task, executor);
        for (ChainNode head = listeners; head != ChainNode.TOMBSTONE; head = listeners) {
            node.child = head;
            if (ATOMICS.casListeners(this, head, node)) {
                return;
            }
        }
        executor.execute(task);
    }

    /** The value, waiting until it is set. */
    public Object get() throws InterruptedException {
        Object value = this.value;
        if (value == null) {
            ThreadNode node = new ThreadNode();
            for (ThreadNode head = waiters; head != ThreadNode.TOMBSTONE; head = waiters) {
                ATOMICS.setNext(node, head);
                if (ATOMICS.casWaiters(this, head, node)) {
                    while ((value = this.value) == null) {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            ATOMICS.setThread(node, null);
                            throw new InterruptedException();
                        }
                    }
                    break;
                }
            }
            value = this.value;
        }
        return value == NULL ? null : value;
    }
}
