package app.coroutines;

/** The privacy overview's switches; kind is the setting that SettingsPage.set applies. */
public final class ToggleCallback implements ActionFunction {
    public final SettingsPage page;
    public final int kind;

    public ToggleCallback(SettingsPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object on) {
        DialogBuilder question = this.page.set(this.kind, (Boolean) on);
        return question != null ? question : CompletedResult.INSTANCE;
    }
}
