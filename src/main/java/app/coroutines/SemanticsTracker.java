package app.coroutines;

/** Tells a listener which node ids of an owner start or stop being tracked. */
public final class SemanticsTracker {
    public final NodeOwner owner;
    public final ClassLoaderHelper handler;
    public final IntSet trackedIds = new IntSet();

    public SemanticsTracker(NodeOwner owner, ClassLoaderHelper handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
