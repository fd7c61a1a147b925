/*
 * Hands out the context held by the given holder, reading it at each call rather than keeping a
 * copy of its own.
 */
package app.coroutines;

import android.content.Context;

/** Provides the application's context. */
public final class AppContextProvider {
    public final ContextHolder ref;

    public AppContextProvider(ContextHolder ref) {
        this.ref = ref;
    }

    public Context getContext() {
        return ref.context;
    }
}
