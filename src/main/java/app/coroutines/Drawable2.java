package app.coroutines;

/** A modifier node that draws. */
public interface Drawable2 {
    void draw(DrawContext drawContext);
}
