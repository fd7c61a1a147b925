package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UnsafeNodeQueueTest {

    @Test
    public void settingReleasesWaitersAndListenersOnce() throws Exception {
        NodeHolder holder = new NodeHolder();
        List<String> order = new ArrayList<>();
        holder.addListener(() -> order.add("first"), Runnable::run);
        holder.addListener(() -> order.add("second"), Runnable::run);
        Object[] got = new Object[2];
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            int index = i;
            waiters[i] = new Thread(() -> {
                try {
                    got[index] = holder.get();
                } catch (InterruptedException e) {
                    got[index] = e;
                }
            });
            waiters[i].start();
        }
        while (holder.ZxAm0VuZiLS1Oo5 == null || holder.ZxAm0VuZiLS1Oo5.V2aUTjdWsoDG == null) {
            Thread.sleep(5);
        }
        assertTrue(holder.set("done"));
        for (Thread waiter : waiters) {
            waiter.join(2000);
        }
        assertEquals(Arrays.asList("done", "done"), Arrays.asList(got));
        assertEquals(Arrays.asList("first", "second"), order);
        assertFalse(holder.set("again"));
        assertEquals("done", holder.get());
        holder.addListener(() -> order.add("late"), Runnable::run);
        assertEquals("late", order.get(2));
        assertEquals(ThreadNode.TOMBSTONE, holder.ZxAm0VuZiLS1Oo5);
    }
}
