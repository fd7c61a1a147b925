package app.coroutines;

/** A modifier node that draws. */
public interface DrawModifierNode {
    void draw(DrawContext drawContext);
}
