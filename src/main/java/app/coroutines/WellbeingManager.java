/*
 * Stores the joined initiative version under one preference key and reads opt-in from whether that
 * stored number is positive.
 */
package app.coroutines;

import android.content.SharedPreferences;

/** The digital-wellbeing-initiative opt-in: the version of the initiative joined, 0 when not joined. */
public final class WellbeingManager {
    public static final String OPT_IN_VERSION = "bitpit.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION";
    public static final int VERSION = 2;
    public final SharedPreferences sharedPrefs;

    public WellbeingManager(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public boolean isOptedIn() {
        // An absent key reads as 0; any positive version counts, so an earlier version still reads
        // as opted in.
        return this.sharedPrefs.getInt(OPT_IN_VERSION, 0) > 0;
    }

    public void setOptedIn(boolean optedIn) {
        // Opting in writes 2; opting out writes 0 rather than removing the key.
        this.sharedPrefs.edit().putInt(OPT_IN_VERSION, optedIn ? VERSION : 0).apply();
    }
}
