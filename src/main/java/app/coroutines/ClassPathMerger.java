/*
 * Builds a new list with the first list's elements followed by the second's, through Kotlin's
 * plus, leaving both inputs unchanged.
 */
package app.coroutines;

import java.util.List;

/** Joins lists. */
public final class ClassPathMerger {
    private ClassPathMerger() {
    }

    public static List merge(List first, List second) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection) first, (Iterable) second);
    }
}
