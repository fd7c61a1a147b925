/*
 * A shared immutable empty list; trying to add to it throws UnsupportedOperationException.
 */
package app.coroutines;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class Empty {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private Empty() {
    }
}
