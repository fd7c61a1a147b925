/*
 * Returns a list's first element, or null when the list is empty; a null first element also gives
 * null.
 */
package app.coroutines;

import java.util.List;

/** Kotlin's firstOrNull. */
public final class FirstElementHelper {
    private FirstElementHelper() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
