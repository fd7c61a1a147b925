package app.coroutines;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Kotlin's collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The iterable's size when it is a collection, else the default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** The set's elements, then the iterable's, each once. */
    public static Set plus(Set set, Iterable elements) {
        Set result = new LinkedHashSet(set);
        elements.forEach(result::add);
        return result;
    }
}
