package app.coroutines;

/** Where a session runs: the session until it finishes. */
public class SessionScope {
    public Object payload;
    public boolean finished;

    public SessionScope(Object payload) {
        this.payload = payload;
    }

    public void finish() {
        payload = null;
        finished = true;
    }
}
