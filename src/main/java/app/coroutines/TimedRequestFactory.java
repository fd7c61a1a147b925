/*
 * Turns an action into a Request tied to a factory's coroutine scope and scheduler, adding
 * durations fixed once at class initialization: a five-minute TTL, a 500 ms retry delay and a 30 s
 * timeout.
 */
package app.coroutines;

public final class TimedRequestFactory {
    public static final Companion Companion = new Companion();
    public static final long defaultTtl;
    public static final long retryDelay;
    public static final long timeout;
    public final CoroutineScope client;
    public final Scheduler scheduler;

    public static final class Companion {
    }

    static {
        // read only to force initialization of the constants holder
        int initTrigger = Constants.DEFAULT_VALUE;
        defaultTtl = Durations.toDuration(5, DurationUnit.MINUTES);
        retryDelay = Durations.toDuration(500, DurationUnit.MILLISECONDS);
        timeout = Durations.toDuration(30, DurationUnit.SECONDS);
    }

    public TimedRequestFactory(CoroutineScope client, Scheduler scheduler) {
        super();
        this.client = client;
        this.scheduler = scheduler;
    }

    /**
     * The given delay is replaced only when the mask has the 4 bit set: a mask of 5 yields the 500
     * ms default, and a mask of 3 keeps the given delay.
     */
    public static Request create(TimedRequestFactory factory, long delay, ActionFunction action, int mask) {
        // bit 4 of the mask selects the default retry delay instead of the given one
        long effectiveDelay = (mask & 4) != 0 ? TimedRequestFactory.retryDelay : delay;
        CoroutineScope client = factory.client;
        Scheduler scheduler = factory.scheduler;
        // The Request takes, in order, the TTL, the delay, the timeout, the action, the scope and
        // the scheduler.
        return new Request(TimedRequestFactory.defaultTtl, effectiveDelay, TimedRequestFactory.timeout, action, client, scheduler);
    }
}
