package app.coroutines;

import java.io.InputStream;

import bitpit.launcher.util.io.LimitedInputStream;

/** Reads a shared theme file's bytes, at most 15,000,000 of them; read(settings) reads the palette of theme settings. */
public final class ThemeReader extends LimitedInputStream {
    public ThemeReader(InputStream in) {
        super(in, 15_000_000L);
    }

    public static Object read(Object settings) {
        return ((bitpit.launcher.theming.ThemeSettings) settings).palette;
    }
}
