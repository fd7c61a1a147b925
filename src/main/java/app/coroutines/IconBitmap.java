/*
 * Carries one icon's Bitmap, fixed once at construction and never reassigned.
 */
package app.coroutines;

import android.graphics.Bitmap;

/** A rendered icon. */
public final class IconBitmap {
    public final Bitmap bitmap;

    public IconBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
