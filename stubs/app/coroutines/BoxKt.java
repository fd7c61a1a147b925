// Stand-in for Compose's layout: nodes keep their modifier and measure policy; nothing is measured.
package app.coroutines;

/** Layout nodes (stand-in: a node keeps its modifier and measure policy; nothing is measured). */
public final class BoxKt {
    static final BoxMeasurePolicy policy = new BoxMeasurePolicy();

    public static void Box(Modifier modifier, Composer composer, int changed) {
        node(modifier, policy, null, composer);
    }

    static BoxMeasurePolicy boxMeasurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return policy;
    }

    /** A node with modifier and measure policy, and content composed inside it. */
    static void node(Modifier modifier, Object measurePolicy, SuspendFunction content, Composer composer) {
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(UiNodeSetters.nodeFactory);
        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
        NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
        if (content != null) content.invoke(composer, 0);
        composer.end(true);
    }
}

final class BoxMeasurePolicy {
}

final class RowMeasurePolicy {
}

final class Rows {
    static final RowMeasurePolicy policy = new RowMeasurePolicy();

    static RowMeasurePolicy rowMeasurePolicy(SpacedArrangement arrangement, Object alignment, Composer composer, int changed) {
        return policy;
    }
}

final class NodeFactory {
}

/** What NodeUpdater sets on the current node: the places in its properties. */
final class UiNodeSetters {
    static final NodeFactory nodeFactory = new NodeFactory();
    static final int setMeasurePolicy = 0, setCompositionLocalMap = 1, setCompositeKeyHash = 2, reuseCheck = 3, setModifier = 4;
}

final class NodeUpdater {
    static void set(int setter, Composer composer, Object value) {
        composer.top().node[setter] = value;
    }

    static void apply(Composer composer, int setter) {
    }
}

final class ComposedModifiers {
    static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}

/** A circular progress indicator: a node that carries this element. */
final class LoadingIndicators implements Modifier {
    final long color;

    LoadingIndicators(long color) {
        this.color = color;
    }

    static void spinner(Modifier modifier, long color, Composer composer, int changed) {
        BoxKt.Box(modifier.then(new LoadingIndicators(color)), composer, 0);
    }
}
