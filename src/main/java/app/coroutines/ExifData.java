/*
 * Reads an image's EXIF tags from an ExifInputStream and gives its orientation as an int, or the
 * caller's default when the tag is absent.
 */
package app.coroutines;

import android.media.ExifInterface;

import java.io.IOException;

/** The EXIF data of an image. */
public final class ExifData extends ExifInterface {
    public ExifData(ExifInputStream in) throws IOException {
        super(in);
    }

    public int getOrientation(int defaultValue) {
        return getAttributeInt(TAG_ORIENTATION, defaultValue);
    }
}
