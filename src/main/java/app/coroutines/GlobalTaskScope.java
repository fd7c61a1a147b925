package app.coroutines;

import kotlinx.coroutines.GlobalScope;

/** The scope of work that belongs to no owner. */
public final class GlobalTaskScope {
    public static final kotlinx.coroutines.CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private GlobalTaskScope() {
    }
}
