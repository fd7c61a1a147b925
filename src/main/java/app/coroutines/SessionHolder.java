package app.coroutines;

/** Holds a session until it is closed. */
public class SessionHolder {
    public final Object session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
