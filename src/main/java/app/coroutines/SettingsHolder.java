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
    /**
     * Whether analytics need the user's consent on this install: unset (nothing here sets it) or true
     * lets the privacy prompt ask; false turns both analytics on unasked. The prompt's answer is kept apart.
     */
    public final WallpaperSetting analytics;
    public final Settings prefs;

    public SettingsHolder(SharedPreferences sharedPreferences, Context context, SettingsScope settingsStore) {
        this.preferences = sharedPreferences;
        this.context = context;
        this.settingsStore = settingsStore;
        this.analytics = new WallpaperSetting(sharedPreferences, "bitpit.launcher.key.ANALYTICS_CONSENT_REQUIRED");
        this.prefs = new Settings(sharedPreferences);
    }

    public boolean isTrackingEnabled() {
        return preferences.getBoolean(AnalyticsManager.FUNCTIONAL, false);
    }
}
