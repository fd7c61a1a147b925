package app.coroutines;

import android.content.SharedPreferences;

/** The stored settings of the Sesame search integration. */
public final class IntegrationSettings {
    public final PreferenceValue enabledPreference;

    public IntegrationSettings(SharedPreferences prefs) {
        this.enabledPreference = new PreferenceValue(prefs, "sesame_integration_enabled", Boolean.FALSE);
    }
}
