/*
 * A static atomic counter, starting at zero, from which semantics ids are drawn.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out semantics ids. */
public final class NodeIds {
    public static final AtomicInteger nextId = new AtomicInteger();

    private NodeIds() {
    }
}
