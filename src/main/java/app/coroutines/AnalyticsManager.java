/*
 * Reads each consent flag from the preferences at every call rather than caching it, so a value
 * written under these keys is seen at the next check.
 */
package app.coroutines;

import android.content.SharedPreferences;

/** The marketing and functional analytics consents, stored as preferences (both off until given). */
public final class AnalyticsManager {
    public static final String MARKETING = "bitpit.launcher.key.MARKETING_ANALYTICS_ENABLED";
    /**
     * The functional consent is stored under the plain ANALYTICS key.
     */
    public static final String FUNCTIONAL = "bitpit.launcher.key.ANALYTICS";
    public final SharedPreferences sharedPrefs;

    public AnalyticsManager(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public boolean isMarketingEnabled() {
        return this.sharedPrefs.getBoolean(MARKETING, false);
    }

    public boolean isFunctionalEnabled() {
        return this.sharedPrefs.getBoolean(FUNCTIONAL, false);
    }
}
