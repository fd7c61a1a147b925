package app.coroutines;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** An image's EXIF header, read from its stream. */
public final class ImageHeader extends ExifInterface {
    public ImageHeader(InputStream in) throws IOException {
        super(in);
    }
}
