/*
 * Wraps a drawable in an ImageWrapper so it can be passed where an image is expected.
 */
package app.coroutines;

import android.graphics.drawable.Drawable;

/** Drawables as images. */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    public static ImageWrapper create(Drawable drawable) {
        return new ImageWrapper(drawable);
    }
}
