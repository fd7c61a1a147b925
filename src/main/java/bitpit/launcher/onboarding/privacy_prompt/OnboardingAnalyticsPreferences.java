/*
 * Holds the two analytics choices made in the privacy prompt and writes both into
 * SharedPreferences in a single edit.
 */
package bitpit.launcher.onboarding.privacy_prompt;

import android.content.SharedPreferences;

/** The analytics choice of the privacy prompt: functional and marketing analytics. */
public final class OnboardingAnalyticsPreferences {
    public final boolean analytics;
    public final boolean marketing;

    public OnboardingAnalyticsPreferences(boolean analytics, boolean marketing) {
        this.analytics = analytics;
        this.marketing = marketing;
    }

    public void save(SharedPreferences preferences) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so save does not block the caller.
        preferences.edit().putBoolean("bitpit.launcher.key.ANALYTICS", analytics)
                .putBoolean("bitpit.launcher.key.MARKETING_ANALYTICS_ENABLED", marketing).apply();
    }
}
