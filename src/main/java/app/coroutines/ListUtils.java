package app.coroutines;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers, under the name that the given code uses. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
