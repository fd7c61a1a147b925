package bitpit.launcher.theming.sharing;

import android.content.Context;

import app.coroutines.ThemeSerializer;

/** The shared theme file format: its magic bytes, and what reading one needs. */
public final class ThemeFile {
    public static final byte[] MAGIC = {'T', 'H', 'M', 'E'};
    public final Context context;
    public final ThemeSerializer json;

    public ThemeFile(Context context, ThemeSerializer json) {
        this.context = context;
        this.json = json;
    }
}
