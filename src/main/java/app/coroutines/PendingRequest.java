package app.coroutines;

/** A paywall request under way: the queue it waits in, the dispatcher that runs it, its callback and job. */
public class PendingRequest {
    public final Object owner;
    public final Object holder;
    public Object callback;
    public Object job;

    public PendingRequest(RequestQueue owner, Dispatcher holder, Object callback, Object job) {
        this.owner = owner;
        this.holder = holder;
        this.callback = callback;
        this.job = job;
    }
}
