package app.coroutines;

/**
 * A timed request: how long its result lives (ttl), the delay before it runs again, how long it may
 * take (timeout; all kotlin.time durations), the action that it runs, and where it runs.
 */
public final class Request {
    public final long ttl;
    public final long delay;
    public final long timeout;
    public final ActionFunction action;
    public final CoroutineScope scope;
    public final Scheduler scheduler;

    public Request(long ttl, long delay, long timeout, ActionFunction action, CoroutineScope scope, Scheduler scheduler) {
        this.ttl = ttl;
        this.delay = delay;
        this.timeout = timeout;
        this.action = action;
        this.scope = scope;
        this.scheduler = scheduler;
    }
}
