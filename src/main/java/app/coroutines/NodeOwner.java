package app.coroutines;

import android.util.SparseArray;

/** The owner of a UI tree: its nodes by id, their rects and the semantics tracker. */
public final class NodeOwner {
    public final SparseArray<UiNode> layoutNodes = new SparseArray<>();
    public final NodeRectTracker rectManager = new NodeRectTracker();
    public SemanticsTracker semanticsTracker;

    public SparseArray<UiNode> getLayoutNodes() {
        return layoutNodes;
    }

    public NodeRectTracker getRectManager() {
        return rectManager;
    }

    /** Ends a batch of tree changes (Compose's rendering is not rebuilt here). */
    public void onEndApplyChanges() {
    }
}
