package app.coroutines;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream that EXIF data is read from. */
public final class ExifInputStream extends FilterInputStream {
    public ExifInputStream(InputStream in) {
        super(in);
    }
}
