package bitpit.launcher.niagarald;

import app.coroutines.PageRequest;
import app.coroutines.PageSource;
import app.coroutines.Session;
import app.coroutines.Suspendable;
import app.coroutines.TaskScope;

/** A session with the launcher's backend: the client of its calls, and the page that it carries. */
public class NiagaraldSession extends Session implements PageSource {
    public final Suspendable suspendable;

    public NiagaraldSession(TaskScope host, Suspendable suspendable) {
        super(host, null);
        this.suspendable = suspendable;
    }

    /** The session carries page from now on. */
    public static void bindPage(NiagaraldSession session, PageRequest page) {
        session.payload = page;
    }

    /** The page that the session carries. */
    @Override
    public Object fetch() {
        return payload;
    }
}
