package app.coroutines;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The Settings → Privacy page: its preferences, the analytics and wellbeing choices, and the
 * switches of its dialogs. The page is its own settings screen, owner and preference holder.
 */
public final class SettingsPage {
    public static final String CATEGORIZATION = "bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION";
    public final Activity activity;
    public final SettingsPage settings = this;
    public final SettingsPage owner = this;
    public final SettingsPage prefs = this;
    public final SharedPreferences sharedPrefs;
    public final Object analytics;
    public final Object analyticsSetting;
    public final Object wellbeing;

    public SettingsPage(Activity activity, SharedPreferences sharedPrefs) {
        this.activity = activity;
        this.sharedPrefs = sharedPrefs;
        this.analytics = this.analyticsSetting = new AnalyticsManager(sharedPrefs);
        this.wellbeing = new WellbeingManager(sharedPrefs);
    }

    /**
     * Applies a switch: 0 wellbeing opt-in, 1 app categorization, 2 marketing, 3 functional
     * analytics. Turning categorization off asks first (privacy step 3): gives that question, else null.
     */
    public DialogBuilder set(int setting, boolean on) {
        if (setting == 0) {
            ((WellbeingManager) this.wellbeing).setOptedIn(on);
        } else if (setting == 1 && !on) {
            DialogBuilder question = new DialogBuilder(this.activity);
            new PrivacyPageAction(this, 3).invoke(question);
            return question;
        } else {
            this.sharedPrefs.edit().putBoolean(setting == 1 ? CATEGORIZATION
                    : setting == 2 ? AnalyticsManager.MARKETING : AnalyticsManager.FUNCTIONAL, on).apply();
        }
        return null;
    }

    /** The page's picture (its icon) above the text. */
    public static void addHeader(AlertDialogHost host) {
        ImageView view = new ImageView(host.context);
        view.setImageResource(host.iconRes);
        host.content.addView(view, new LinearLayout.LayoutParams(-1, 160));
    }

    public static void addDivider$default(AlertDialogHost host) {
        View view = new View(host.context);
        view.setBackgroundColor(0x33000000);
        host.content.addView(view, new LinearLayout.LayoutParams(-1, 2));
    }
}
