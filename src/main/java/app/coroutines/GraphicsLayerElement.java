package app.coroutines;

/** Draws the content in a layer: its block sets the layer (alpha), or it clips to a shape. */
public final class GraphicsLayerElement implements Modifier {
    public final RequestContext block;
    public final Object clip;

    public GraphicsLayerElement(RequestContext block, Object clip) {
        this.block = block;
        this.clip = clip;
    }
}
