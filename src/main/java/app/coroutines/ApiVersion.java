package app.coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The key of a context's dispatcher (its continuation interceptor). */
public final class ApiVersion {
    public static final CoroutineContext.Key KEY = ContinuationInterceptor.Key;

    private ApiVersion() {
    }
}
