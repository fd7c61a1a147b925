/*
 * Forwards a privacy switch toggle to the settings page and returns the page's follow-up dialog,
 * or CompletedResult when the page gives none.
 */
package app.coroutines;

/** The page switches of the privacy dialogs: kind 0 app categorization, 1 wellbeing opt-in. */
public final class PermissionCallback implements ActionFunction {
    public final SettingsPage page;
    public final Object captured;
    public final int kind;

    public PermissionCallback(SettingsPage page, Object captured, int kind) {
        this.page = page;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object on) {
        // Kind 0 maps to setting 1 and any other kind to 0; a non-Boolean argument throws
        // ClassCastException.
        DialogBuilder question = this.page.set(this.kind == 0 ? 1 : 0, (Boolean) on);
        return question != null ? question : CompletedResult.INSTANCE;
    }
}
