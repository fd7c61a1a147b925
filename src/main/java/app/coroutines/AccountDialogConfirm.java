package app.coroutines;

/** The account dialogs' confirm buttons: kind 0 asks the backend to add an email, 2 signs out here without it. */
public final class AccountDialogConfirm implements ActionFunction {
    public final AccountController host;
    public final Object captured;
    public final int kind;

    public AccountDialogConfirm(AccountController host, Object captured, int kind) {
        this.host = host;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        if (this.kind == 0) {
            this.host.service.request("add_email");
        } else {
            this.host.prefs.edit().remove(AccountController.ACCOUNT).apply();
        }
        return CompletedResult.INSTANCE;
    }
}
