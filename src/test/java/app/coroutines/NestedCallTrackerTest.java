/*
 * Checks that a tracker over a deferred component reports inactive, not at max depth, and the
 * shared noDepth placeholder until a counter is provided. After that it reports the counter's live
 * depth.
 */
package app.coroutines;

import static org.junit.Assert.*;

import org.junit.Test;

public class NestedCallTrackerTest {
    @Test
    public void placeholderUntilTheTrackerArrives() {
        DeferredComponent deferred = new DeferredComponent();
        NestedCallTracker proxy = new NestedCallTracker(deferred);
        assertFalse(proxy.isActive());
        assertFalse(proxy.isAtMaxDepth());
        assertSame(NestedCallTracker.noDepth, proxy.currentDepth());
        CallDepthCounter counter = new CallDepthCounter(2);
        counter.enter();
        // The counter was entered once before it was provided, so depth 1 must be visible at once.
        deferred.provide(counter);
        assertTrue(proxy.isActive());
        assertFalse(proxy.isAtMaxDepth());
        assertEquals(1, proxy.currentDepth().depth);
        counter.enter();
        // A second enter reaches the counter's limit of 2, and a new tracker over the same
        // deferred component sees it.
        assertTrue(new NestedCallTracker(deferred).isAtMaxDepth());
    }
}
