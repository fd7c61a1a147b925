package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws drawables into bitmaps. */
public final class DrawableConverter {
    private DrawableConverter() {
    }

    /** A bitmap of size by size, or of the drawable's own width (mask bit 1) and height (mask bit 2). */
    public static Bitmap toBitmap(Drawable drawable, int size, int mask) {
        int width = (mask & 1) != 0 ? drawable.getIntrinsicWidth() : size;
        int height = (mask & 2) != 0 ? drawable.getIntrinsicHeight() : size;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }
}
