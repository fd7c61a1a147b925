package app.coroutines;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Reads a shared theme file's bytes; read(settings) reads the palette of theme settings. */
public final class ThemeReader extends FilterInputStream {
    public ThemeReader(InputStream in) {
        super(in);
    }

    public static Object read(Object settings) {
        return ((bitpit.launcher.theming.ThemeSettings) settings).palette;
    }
}
