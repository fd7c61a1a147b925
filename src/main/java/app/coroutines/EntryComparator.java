package app.coroutines;

import java.util.Comparator;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/** Orders providers by load priority, highest first (kinds 10 and 11 order the same way). */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((MainDispatcherFactory) second).getLoadPriority(), ((MainDispatcherFactory) first).getLoadPriority());
    }
}
