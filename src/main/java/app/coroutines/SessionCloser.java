package app.coroutines;

import kotlinx.coroutines.CoroutineScopeKt;

/** A session that can be closed: the work in its scope is cancelled. */
public class SessionCloser extends Session {
    public SessionCloser(TaskScope host, Object payload) {
        super(host, payload);
    }

    public void close() {
        CoroutineScopeKt.cancel(host, null);
    }
}
