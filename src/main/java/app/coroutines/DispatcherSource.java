package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers that jobs are launched on. */
public final class DispatcherSource {
    public static final CoroutineContext DEFAULT = Dispatchers.getDefault();
}
