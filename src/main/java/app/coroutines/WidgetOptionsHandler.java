/*
 * Builds one of three home-widget option dialogs, chosen by the index given at construction.
 * configure receives a DialogBuilder typed as Object and reads one boolean from the shared
 * preferences to pick the button labels. It sets the title and, in two branches, tutorial content,
 * then adds an action button wired to a PreferenceToggleListener over the same preferences, plus a
 * footer button.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import bitpit.launcher.R;

public final class WidgetOptionsHandler implements RequestContext {
    /**
     * Index 0 builds the two-columns dialog and 1 the swap-clock dialog. Every other value,
     * including negatives, builds the fill-screen dialog.
     */
    public final int optionIndex;
    /**
     * Read on each configure call rather than at construction, so the labels follow the value
     * stored at that moment.
     */
    public final SharedPreferences preferences;

    public WidgetOptionsHandler(SharedPreferences sharedPreferences, int optionIndex) {
        this.optionIndex = optionIndex;
        this.preferences = sharedPreferences;
    }

    @Override // app.coroutines.RequestContext
    public final Object configure(Object obj) {
        switch (this.optionIndex) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Defaults to true, so with no stored value the dialog treats two columns as on
                // and offers Disable.
                boolean twoColumns = this.preferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.app_options_widget_two_columns));
                // The toggle label names the opposite of the current state. When twoColumns is true it
                // offers Disable.
                DialogBuilder.addButton$default(dialogBuilder, context.getText(twoColumns ? R.string.button_disable : R.string.button_enable), null, true, false, new PreferenceToggleListener(this.preferences, null, 2), 58);
                // The footer repeats the current state: a true value gives Keep enabled, false
                // gives Keep disabled.
                DialogBuilder.addFooterButton$default(dialogBuilder, context.getText(twoColumns ? R.string.button_keep_enabled : R.string.button_keep_disabled), false, null, 14);
                return CompletedResult.completed;
            case 1:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                // Defaults to false, so with no stored value the button reads Enable.
                boolean swapClock = this.preferences.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.widget_replace_clock));
                // Unlike case 0, this dialog embeds a tutorial image in the widget_dialog_content
                // layout.
                dialogBuilder2.setContent(R.layout.widget_dialog_content, new TutorialContent(R.drawable.widget_replace_clock_tutorial, 2));
                DialogBuilder.addButton$default(dialogBuilder2, context2.getText(swapClock ? R.string.button_disable : R.string.button_enable), null, false, false, new PreferenceToggleListener(this.preferences, null, 1), 62);
                DialogBuilder.addFooterButton$default(dialogBuilder2, context2.getText(swapClock ? R.string.button_keep_enabled : R.string.button_keep_disabled), false, null, 14);
                return CompletedResult.completed;
            default:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                boolean fillScreen = this.preferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                Context context3 = dialogBuilder3.context;
                dialogBuilder3.setTitle(context3.getText(R.string.app_options_widget_fill_screen));
                dialogBuilder3.setContent(R.layout.widget_dialog_content, new TutorialContent(R.drawable.widget_fill_screen_tutorial, 2));
                // Only this branch adds a summary line under the title.
                DialogBuilder.setSummary$default(dialogBuilder3, context3.getText(R.string.app_options_widget_fill_screen_summary), 6);
                // Each branch gives its listener a different final argument (2, 1, 0), matching
                // the branch that created it.
                DialogBuilder.addButton$default(dialogBuilder3, context3.getText(fillScreen ? R.string.button_disable : R.string.button_enable), null, false, false, new PreferenceToggleListener(this.preferences, null, 0), 62);
                DialogBuilder.addFooterButton$default(dialogBuilder3, context3.getText(fillScreen ? R.string.button_keep_enabled : R.string.button_keep_disabled), false, null, 14);
                return CompletedResult.completed;
        }
    }
}
