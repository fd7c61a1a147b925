package app.coroutines;

/** A running session: the scope its work runs in, and what it carries until it finishes. */
public class Session {
    public final TaskScope host;
    public Object payload;

    public Session(TaskScope host, Object payload) {
        this.host = host;
        this.payload = payload;
    }
}
