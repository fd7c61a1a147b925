package app.coroutines;

/** The account dialogs' cancel paths: kind 0 remembers that adding an email was declined, 1 keeps the account. */
public final class AccountDialogCancel implements ActionFunction {
    public final AccountController host;
    public final Object captured;
    public final int kind;

    public AccountDialogCancel(AccountController host, Object captured, int kind) {
        this.host = host;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        if (this.kind == 0) this.host.prefs.edit().putBoolean(AccountController.ADD_EMAIL_DISMISSED, true).apply();
        return CompletedResult.INSTANCE;
    }
}
