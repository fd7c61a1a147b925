/*
 * Turns decoded bitmaps upright by reading the EXIF orientation from an ImageHeader and redrawing
 * the bitmap through a matching rotation or mirror matrix.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/** Loads images picked by the user, turned upright. */
public final class BitmapLoader {
    public final Context context;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /** The bitmap turned and mirrored as its EXIF orientation says. */
    public static Bitmap applyOrientation(BitmapLoader loader, Bitmap bitmap, ImageHeader header) {
        Matrix matrix = new Matrix();
        // A missing orientation tag counts as normal.
        switch (header.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setScale(1, -1); break;
            // Transpose rotates by 90 and then mirrors horizontally; transverse does the same with
            // minus 90.
            case ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90); break;
            // Normal and unknown values return the input bitmap itself, not a copy.
            default: return bitmap;
        }
        // createBitmap sizes the result to the transformed bounds, so a 400 by 300 image rotated
        // by 90 comes out 300 by 400; filtering smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
