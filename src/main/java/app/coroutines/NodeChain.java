package app.coroutines;

/** The modifier chain of a UI node, from head to tail; kinds holds the bits of the kinds it has. */
public final class NodeChain {
    public ChainNode head = new RootNode();
    public ChainNode tail = head;
    public int kinds;

    public boolean hasKind(int kind) {
        return (kinds & kind) != 0;
    }

    /** After reuse every node of the chain is attached again. */
    public void resetAfterReuse() {
        for (ChainNode node = head; node != null; node = node.child) {
            node.isAttached = true;
        }
    }
}
