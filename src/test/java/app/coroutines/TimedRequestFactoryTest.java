/*
 * Checks the defaults TimedRequestFactory.create puts into a Request: a 300 000 ms ttl, a 30 000
 * ms timeout, and the caller's delay, action and the factory's scope. It also checks that passing
 * 4 as the last argument makes the request use the 500 ms default delay instead of the given 2 s.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class TimedRequestFactoryTest {

    @Test
    public void requestsLiveFiveMinutesTimeOutAfterThirtySecondsAndWaitHalfASecondByDefault() {
        CoroutineScope scope = new ContextScope(ExecutionContext.of(EmptyCoroutineContext.INSTANCE));
        TimedRequestFactory factory = new TimedRequestFactory(scope, new Scheduler());
        ActionFunction action = page -> page;
        // Durations are encoded as plain longs, so they are compared with assertEquals.
        long twoSeconds = Durations.toDuration(2, DurationUnit.SECONDS);
        Request given = TimedRequestFactory.create(factory, twoSeconds, action, 0);
        assertEquals(Durations.toDuration(300_000, DurationUnit.MILLISECONDS), given.ttl);
        assertEquals(Durations.toDuration(30_000, DurationUnit.MILLISECONDS), given.timeout);
        assertEquals(twoSeconds, given.delay);
        assertSame(action, given.action);
        assertSame(scope, given.scope);
        assertEquals(Durations.toDuration(500, DurationUnit.MILLISECONDS), TimedRequestFactory.create(factory, twoSeconds, action, 4).delay);
    }
}
