/*
 * Wraps an array as a fixed-size list backed by it; writes to either show in the other.
 */
package app.coroutines;

import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class ArrayUtils {

    public static List toList(Object[] items) {
        return Arrays.asList(items);
    }
}
