/*
 * Keeps the launcher's SharedPreferences instance so it can be passed around as one object.
 */
package app.coroutines;

import android.content.SharedPreferences;

/** Holds the launcher's preferences. */
public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
