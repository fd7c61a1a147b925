/*
 * When invoked as a dialog action, writes false to the categorization preference and returns the
 * completed result.
 */
package app.coroutines;

/** "I understand" in the disable-categorization confirmation: turns app categorization off. */
public final class DisableCallback implements ActionFunction {
    public final SettingsPage page;
    public final Object captured;
    public final int kind;

    public DisableCallback(SettingsPage page, Object captured, int kind) {
        this.page = page;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        this.page.sharedPrefs.edit().putBoolean(SettingsPage.CATEGORIZATION, false).apply();
        return CompletedResult.INSTANCE;
    }
}
