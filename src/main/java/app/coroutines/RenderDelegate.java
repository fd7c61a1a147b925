/*
 * A draw modifier node that runs the assigned renderer on every draw and then calls finish on the
 * draw context.
 */
package app.coroutines;

public final class RenderDelegate extends DrawScope implements DrawModifierNode {
    public ActionFunction renderer;

    @Override
    public final void draw(DrawContext drawContext) {
        this.renderer.invoke(drawContext);
        drawContext.finish();
    }
}
