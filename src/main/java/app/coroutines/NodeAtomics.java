package app.coroutines;

/** The atomic operations on a NodeHolder's waiter stack, listener stack and value, and on a waiter's fields. */
public abstract class NodeAtomics {
    public abstract boolean casWaiters(NodeHolder holder, ThreadNode expected, ThreadNode update);

    public abstract boolean casListeners(NodeHolder holder, ChainNode expected, ChainNode update);

    public abstract boolean casValue(NodeHolder holder, Object expected, Object update);

    public abstract void setNext(ThreadNode node, ThreadNode next);

    public abstract void setThread(ThreadNode node, Thread thread);

    public abstract ThreadNode takeWaiters(NodeHolder holder);

    public abstract ChainNode takeListeners(NodeHolder holder);
}
