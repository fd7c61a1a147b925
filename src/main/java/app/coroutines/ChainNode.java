package app.coroutines;

/**
 * A node of a doubly linked chain (a modifier node of a UI node's chain; TOMBSTONE marks a future's
 * listener stack as taken). The reset hooks do nothing unless a node overrides them.
 */
public class ChainNode {
    public static final ChainNode TOMBSTONE = new ChainNode();
    public ChainNode parent;
    public ChainNode child;
    public boolean isAttached;

    public void beforeReset() {
    }

    public void reset() {
    }

    public void afterReset() {
    }

    public void prepareForReuse() {
    }
}
