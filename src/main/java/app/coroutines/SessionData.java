package app.coroutines;

/** An account session: its token. */
public final class SessionData {
    public final String token;

    public SessionData(String token) {
        this.token = token;
    }
}
