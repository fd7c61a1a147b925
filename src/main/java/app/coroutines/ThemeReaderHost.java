package app.coroutines;

import android.content.Context;
import android.net.Uri;

import bitpit.launcher.theming.ThemeStore;
import bitpit.launcher.theming.sharing.ThemeFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads the shared theme files kept in the themes directory, and imports new ones into it. */
public final class ThemeReaderHost {
    public final Context context;
    public final ThemeStore store;
    public final ThemeFile themeFile;

    public ThemeReaderHost(Context context, ThemeStore store) {
        this.context = context;
        this.store = store;
        this.themeFile = new ThemeFile(context, new ThemeSerializer());
    }

    /** The theme in the file of this name: a ResultWrapper of the SharedTheme or of its failure. */
    public Object loadByName(String name) {
        Uri uri = Uri.fromFile(new File(store.themesDir.getValue(), name));
        return new LauncherBackgroundTask(themeFile, uri, null, 14).invoke(null, null);
    }

    /** Copies the file into the themes directory under its name, then reads it. */
    public static Object importTheme(ThemeReaderHost host, InputStream in, String name) throws IOException {
        File dir = host.store.themesDir.getValue();
        dir.mkdirs();
        try (InputStream source = in; OutputStream out = new FileOutputStream(new File(dir, name))) {
            StreamCopier.copy(source, out);
        }
        return host.loadByName(name);
    }
}
