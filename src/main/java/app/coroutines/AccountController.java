package app.coroutines;

import android.content.SharedPreferences;

/** The account screen's controller: the stored account and the backend that the account dialogs call. */
public final class AccountController {
    public static final String ACCOUNT = "bitpit.launcher.key.ACCOUNT";
    public static final String ADD_EMAIL_DISMISSED = "bitpit.launcher.key.ACCOUNT_ADD_EMAIL_DISMISSED";
    public final SharedPreferences prefs;
    public final AccountService service;

    public AccountController(SharedPreferences prefs, AccountService service) {
        this.prefs = prefs;
        this.service = service;
    }
}
