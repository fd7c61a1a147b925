package app.coroutines;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;

/** Picks the main dispatcher as kotlinx-coroutines does: the factory of highest priority makes it; null when there is none. */
public final class ServiceSelection {
    private ServiceSelection() {
    }

    public static MainCoroutineDispatcher select(List factories) {
        MainDispatcherFactory best = null;
        for (Object factory : factories) {
            if (best == null || ((MainDispatcherFactory) factory).getLoadPriority() > best.getLoadPriority()) best = (MainDispatcherFactory) factory;
        }
        return best == null ? null : MainDispatchersKt.tryCreateDispatcher(best, factories);
    }
}
