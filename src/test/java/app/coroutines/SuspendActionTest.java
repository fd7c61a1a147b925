/*
 * Runs a SuspendAction and checks that it calls its three step lambdas in order, passing the
 * receiver to the last, and returns UnitValue. It also checks that resuming at an unknown label
 * throws. The scoped-block test runs scopedSuspendBlock under runBlocking, where OuterScope's
 * callback fires only when the suspending body finishes within the 100 ms limit; otherwise a
 * TimeoutCancellationException escapes.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuspendActionTest {
    @Test
    public void actionRunsItsStepsOnItsReceiverInOrder() {
        List<Object> steps = new ArrayList<>();
        ActionReceiver receiver = new ActionReceiver() {};
        ResumableContinuation done = ServiceLocator.continuationOf(null);
        SuspendAction action = new SuspendAction(new ActionScope() {}, new ActionContext() {}, r -> steps.add(1), r -> steps.add(2),
                new ActionOptions() {}, r -> steps.add(r), done);
        assertSame(UnitValue.INSTANCE, action.invoke(receiver, done));
        assertEquals(List.of(1, 2, receiver), steps);
        // Label 2 is not a state invokeSuspend can resume from, so it throws IllegalStateException
        // instead of running a step.
        action.setLabel(2);
        assertThrows(IllegalStateException.class, () -> action.invokeSuspend(UnitValue.INSTANCE));
    }

    @Test
    public void scopedBlockTellsItsCallbackOnlyWhenTheSuspenderEndsInTime() throws Exception {
        List<Long> resumed = new ArrayList<>();
        OuterScope.setDelayMillis(100);
        // A 1 ms delay ends inside the 100 ms limit and records 1. A 9000 ms delay is cut off, so
        // the catch records 0 in its place.
        for (long wait : new long[]{1, 9_000}) {
            OuterScope scope = new OuterScope(c -> DelayKt.delay(wait, c), () -> resumed.add(wait));
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ScopedSuspendBlockKt.scopedSuspendBlock(scope, c));
            } catch (TimeoutCancellationException e) {
                resumed.add(0L);
            }
        }
        assertEquals(List.of(1L, 0L), resumed);
    }
}
