package bitpit.launcher.theming;

import android.content.Context;
import android.preference.PreferenceManager;

import app.coroutines.ThemeController;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The launcher's themes: the directory of their files, and which one is selected. */
public class ThemeStore implements ThemeController {
    public final Context context;
    public final Lazy<File> themesDir;

    public ThemeStore(Context context) {
        this.context = context;
        this.themesDir = LazyKt.lazy(() -> new File(context.getFilesDir(), "themes"));
    }

    /** Selects the theme with this id (0: the default theme). */
    public void selectTheme(int themeId, boolean fromUser) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("bitpit.launcher.key.SELECTED_THEME", themeId).apply();
    }
}
