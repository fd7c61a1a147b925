package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LazyHolderTest {

    @Test
    public void concurrentFirstReadsComputeOnce() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        LazyHolder holder = new LazyHolder(() -> {
            runs.incrementAndGet();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return new Object();
        });
        assertEquals("Lazy value not initialized yet.", holder.toString());
        CountDownLatch start = new CountDownLatch(1);
        Object[] seen = new Object[6];
        Thread[] threads = new Thread[seen.length];
        for (int i = 0; i < threads.length; i++) {
            int index = i;
            threads[i] = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                seen[index] = holder.getValue();
            });
            threads[i].start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, runs.get());
        for (Object value : seen) {
            assertSame(holder.getValue(), value);
        }
        LazyHolder logger = new LazyHolder(LazyHolderTest.class);
        assertEquals(LazyHolderTest.class.getName(), logger.getLogger().getName());
        assertSame(logger.getLogger(), logger.getLogger());
    }
}
