package app.coroutines;

/** Tracks nested calls: whether one is running, whether the deepest allowed is reached, and the depth. */
public interface CallTracker {
    boolean isAtMaxDepth();

    boolean isActive();

    DepthLimit currentDepth();
}
