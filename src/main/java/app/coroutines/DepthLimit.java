package app.coroutines;

/** A depth of nested calls. */
public final class DepthLimit {
    public final int depth;

    public DepthLimit(int depth) {
        this.depth = depth;
    }
}
