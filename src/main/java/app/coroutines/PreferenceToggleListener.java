/*
 * Flips one boolean preference when invoked. It picks the key by kind, reads the stored value and
 * writes back its negation, then returns the completed result.
 */
package app.coroutines;

import android.content.SharedPreferences;

/** A widget option's confirm button: flips its preference (kind 0 fill screen, 1 swap clock, 2 two columns). */
public final class PreferenceToggleListener implements ActionFunction {
    public final SharedPreferences preferences;
    public final Object owner;
    public final int kind;

    public PreferenceToggleListener(SharedPreferences preferences, Object owner, int kind) {
        this.preferences = preferences;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        // Any kind other than 0 or 1 selects the two-columns key.
        String key = this.kind == 0 ? "bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN"
                : this.kind == 1 ? "bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET"
                : "bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN";
        // The default is true only for kind 2, so a two-columns option that was never set turns
        // off on the first press, while the other two options turn on.
        boolean current = this.preferences.getBoolean(key, this.kind == 2);
        // apply() changes the in-memory value at once and writes to disk asynchronously.
        this.preferences.edit().putBoolean(key, !current).apply();
        return CompletedResult.INSTANCE;
    }
}
