package app.coroutines;

/** Keeps the current account session, if any. */
public final class SessionStore {
    public SessionData sessionData;

    public SessionData getSessionData() {
        return sessionData;
    }
}
