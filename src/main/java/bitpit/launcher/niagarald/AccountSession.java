package bitpit.launcher.niagarald;

import java.util.UUID;

import app.coroutines.Suspender;

/** The account's link to the backend: the requester of its calls and the store of its session. */
public final class AccountSession {
    /** This install's client id. */
    public static final UUID clientId = UUID.randomUUID();
    public final Suspender requester;
    public final Object sessionStore;

    public AccountSession(Suspender requester, Object sessionStore) {
        this.requester = requester;
        this.sessionStore = sessionStore;
    }
}
