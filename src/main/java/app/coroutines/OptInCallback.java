package app.coroutines;

/** "Count me in" on the wellbeing page: joins the initiative and closes the page. */
public final class OptInCallback implements ActionFunction {
    public final SettingsPage page;
    public final Object captured;
    public final int kind;

    public OptInCallback(SettingsPage page, Object captured, int kind) {
        this.page = page;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host) {
        ((WellbeingManager) this.page.wellbeing).setOptedIn(true);
        ((DialogBuilder) host).dismiss();
        return CompletedResult.INSTANCE;
    }
}
