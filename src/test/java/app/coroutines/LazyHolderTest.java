/*
 * Checks that a lazy holder reports a fixed text before first use and runs its initializer once
 * when six threads read it at the same time. Every thread must get the single stored value. A
 * holder built from a class must return one logger, named after that class, on every call.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

public class LazyHolderTest {

    @Test
    public void concurrentFirstReadsComputeOnce() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        LazyHolder holder = new LazyHolder(() -> {
            runs.incrementAndGet();
            // Parking for 20 ms keeps the first computation running while the other readers
            // arrive, so any second run would show up as runs above 1.
            LockSupport.parkNanos(20_000_000);
            return new Object();
        });
        assertEquals("Lazy value not initialized yet.", holder.toString());
        Callable<Object> read = holder::getValue;
        // Each future must hold the same instance that the holder returns afterwards.
        for (Future<Object> value : Executors.newFixedThreadPool(6).invokeAll(Collections.nCopies(6, read))) {
            assertSame(holder.getValue(), value.get());
        }
        assertEquals(1, runs.get());
        LazyHolder logger = new LazyHolder(LazyHolderTest.class);
        assertEquals(LazyHolderTest.class.getName(), logger.getLogger().getName());
        assertSame(logger.getLogger(), logger.getLogger());
    }
}
