package app.coroutines;

/** The scope of the running session. */
public final class ActiveSession extends SessionScope {
    public ActiveSession(Session session) {
        super(session);
    }
}
