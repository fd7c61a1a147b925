package app.coroutines;

import java.util.HashSet;

/** The ids of the nodes whose rects are tracked. */
public final class NodeRectTracker {
    public final HashSet<Integer> ids = new HashSet<>();

    public void add(UiNode node) {
        ids.add(node.semanticsId);
    }

    public void remove(UiNode node) {
        ids.remove(node.semanticsId);
    }
}
