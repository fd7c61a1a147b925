/*
 * On creation, lists the file names in the themes directory into the view state's theme items,
 * then starts a background task in a scope on the IO dispatcher and keeps what it returns as jobs.
 */
package bitpit.launcher.themes;

import android.os.Bundle;

import app.coroutines.ContextScope;
import app.coroutines.ExecutionContext;
import app.coroutines.LauncherBackgroundTask;
import app.coroutines.StatefulActivity;
import app.coroutines.ThemeItems;
import app.coroutines.ThemeReaderHost;
import app.coroutines.ThemesActivityCompanion;
import bitpit.launcher.theming.ThemeStore;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

/** The themes screen: reads each theme file of the themes directory, one task per theme. */
public class ThemesActivity extends StatefulActivity {
    public static final ThemesActivityCompanion Companion = new ThemesActivityCompanion();
    public ThemeReaderHost reader;
    public List jobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reader has to exist before the listing, because the directory is reached through
        // reader.store.
        reader = new ThemeReaderHost(this, new ThemeStore(this));
        // list() can return null, and the next line treats that as no themes.
        String[] names = reader.store.themesDir.getValue().list();
        getViewState().themeItems = new ThemeItems(names == null ? List.of() : Arrays.asList(names));
        // The task starts only after themeItems is set and runs on Dispatchers.IO, which keeps the
        // reading of theme files off the main thread.
        jobs = (List) new LauncherBackgroundTask(this, null, 15).invoke(new ContextScope(ExecutionContext.of(Dispatchers.getIO())), null);
    }
}
