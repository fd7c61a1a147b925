package app.coroutines;

import android.graphics.drawable.Drawable;

/** Holds an image to store. */
public final class ImageHolder {
    public final Drawable bitmap;

    public ImageHolder(Drawable bitmap) {
        this.bitmap = bitmap;
    }
}
