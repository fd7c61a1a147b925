package app.coroutines;

/** Where a node draws: draw (or finish) draws the content that the node wraps. */
public interface DrawContext {
    void draw();

    default void finish() {
        draw();
    }
}
