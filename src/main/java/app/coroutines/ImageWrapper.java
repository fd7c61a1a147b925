package app.coroutines;

import android.graphics.drawable.Drawable;

/** A decoded image. */
public final class ImageWrapper {
    public final Drawable drawable;

    public ImageWrapper(Drawable drawable) {
        this.drawable = drawable;
    }
}
