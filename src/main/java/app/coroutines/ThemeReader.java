package app.coroutines;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Reads a shared theme file's bytes. */
public final class ThemeReader extends FilterInputStream {
    public ThemeReader(InputStream in) {
        super(in);
    }
}
