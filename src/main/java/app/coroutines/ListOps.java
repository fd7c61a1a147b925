/*
 * Forwards to Kotlin's sortedWith, which returns a new sorted list and leaves the input unchanged.
 */
package app.coroutines;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list operations. */
public final class ListOps {
    private ListOps() {
    }

    public static List sortedWith(List list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }
}
