package app.coroutines;

import bitpit.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/** The privacy prompt's step: the onboarding state and the settings that the analytics choice goes to. */
public class OnboardingHost extends ValueExplainerHost {
    public final Object settings;

    public OnboardingHost(Updater host, SettingsHolder settings) {
        super(host);
        this.settings = settings;
    }

    public void savePreferences(OnboardingAnalyticsPreferences preferences) {
        preferences.save(((SettingsHolder) settings).preferences);
    }
}
