package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Drawables as bitmaps. */
public final class BitmapSource {
    private BitmapSource() {
    }

    /** The drawable as a bitmap size wide and high; bits 1 and 2 of mask take its own width and height instead. */
    public static Bitmap getBitmap(Drawable drawable, int size, int mask) {
        int width = (mask & 1) != 0 ? drawable.getIntrinsicWidth() : size;
        int height = (mask & 2) != 0 ? drawable.getIntrinsicHeight() : size;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                return bitmap;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }
}
