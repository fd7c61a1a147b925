package app.coroutines;

import java.util.List;

/** Kotlin's lastIndex of a list. */
public final class ListIndices {
    private ListIndices() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
