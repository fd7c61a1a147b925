package app.coroutines;

/** A decoded image, and whether it was sampled or scaled from the source. */
public final class DrawableResult {
    public final ImageWrapper image;
    public final boolean isSampled;

    public DrawableResult(ImageWrapper image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
