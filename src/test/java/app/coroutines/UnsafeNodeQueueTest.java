/*
 * Treats NodeHolder as a settable future. Two pool threads block in get until set releases them
 * both with "done". Listeners run once in the order they were added, and a second set returns
 * false. A listener added after completion runs at once, and the waiter stack is left as the
 * TOMBSTONE marker.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;

public class UnsafeNodeQueueTest {

    @Test
    public void settingReleasesWaitersAndListenersOnce() throws Exception {
        NodeHolder holder = new NodeHolder();
        List<String> order = new ArrayList<>();
        holder.addListener(() -> order.add("first"), Runnable::run);
        holder.addListener(() -> order.add("second"), Runnable::run);
        Callable<Object> get = holder::get;
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Future<Object>> waiters = Arrays.asList(pool.submit(get), pool.submit(get));
        // Polls until both threads have pushed a waiter node, so set releases threads that are
        // really blocked rather than ones that have not reached get yet.
        while (holder.waiters == null || holder.waiters.next == null) {
            Thread.sleep(5);
        }
        assertTrue(holder.set("done"));
        for (Future<Object> waiter : waiters) {
            assertEquals("done", waiter.get(2, TimeUnit.SECONDS));
        }
        assertEquals(Arrays.asList("first", "second"), order);
        // Only the first set wins; "again" is rejected and no listener runs a second time.
        assertFalse(holder.set("again"));
        holder.addListener(() -> order.add("late"), Runnable::run);
        assertEquals("late", order.get(2));
        assertSame(ThreadNode.TOMBSTONE, holder.waiters);
    }
}
