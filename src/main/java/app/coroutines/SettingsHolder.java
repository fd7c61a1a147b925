package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the references as given, with no null checks and no copying.
 */
public final class SettingsHolder {

    public final Context context;
    public final SharedPreferences preferences;
    public final SettingsScope settingsStore;
    /** The functional analytics choice: null until one is made. */
    public final WallpaperSetting analytics;
    public final Settings prefs;

    public SettingsHolder(SharedPreferences sharedPreferences, Context context, SettingsScope settingsStore) {
        this.preferences = sharedPreferences;
        this.context = context;
        this.settingsStore = settingsStore;
        this.analytics = new WallpaperSetting(sharedPreferences, "bitpit.launcher.key.ANALYTICS");
        this.prefs = new Settings(sharedPreferences);
    }

    public boolean isTrackingEnabled() {
        return Boolean.TRUE.equals(analytics.get());
    }
}
