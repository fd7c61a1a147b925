package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A node of the UI tree: its children, its modifier chain, the owner it is attached to and its semantics id. */
public class UiNode {
    public final ArrayList<UiNode> children = new ArrayList<>();
    public final NodeChain nodes = new NodeChain();
    public InteropViewHolder viewHolder;
    public NodeHost host;
    public NodeOwner owner;
    public SemanticsConfig semanticsConfig;
    public boolean deactivated;
    public boolean skipReset;
    public int semanticsId = NodeIds.nextId.addAndGet(1);

    public boolean isAttached() {
        return owner != null;
    }

    public SemanticsConfig getSemanticsConfig() {
        return semanticsConfig;
    }

    /** The child takes this node's owner; an attached child is listed by its id. */
    public void insertChild(int index, UiNode child) {
        children.add(index, child);
        child.owner = owner;
        if (owner != null) {
            owner.getLayoutNodes().put(child.semanticsId, child);
        }
    }

    public void removeChildren(int index, int count) {
        List<UiNode> removed = children.subList(index, index + count);
        for (UiNode child : removed) {
            if (owner != null) {
                owner.getLayoutNodes().remove(child.semanticsId);
            }
            child.owner = null;
        }
        removed.clear();
    }

    public void removeAllChildren() {
        removeChildren(0, children.size());
    }

    /** Moves count children from index from so that they stand before the child that was at index to. */
    public void moveChildren(int from, int to, int count) {
        List<UiNode> range = children.subList(from, from + count);
        ArrayList<UiNode> moved = new ArrayList<>(range);
        range.clear();
        children.addAll(from > to ? to : to - count, moved);
    }

    /** Semantics are read again on the next pass (Compose's rendering is not rebuilt here). */
    public void onSemanticsChanged() {
    }

    /** Measures and lays the node out again on the next pass (Compose's rendering is not rebuilt here). */
    public static void refresh(UiNode node) {
    }
}
