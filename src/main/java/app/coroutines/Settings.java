package app.coroutines;

import android.content.SharedPreferences;

/** The settings kept as JSON: the stored premium state. */
public final class Settings {
    public static final String PREMIUM_KEY = "bitpit.launcher.key.PREMIUM_STATE";
    public final SharedPreferences preferences;

    public Settings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The premium state's JSON, or null when none is stored. */
    public String getJson() {
        return preferences.getString(PREMIUM_KEY, null);
    }
}
