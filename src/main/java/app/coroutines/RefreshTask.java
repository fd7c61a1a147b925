/*
 * A Runnable that reloads the source, then calls its own callback if one is set, then takes the
 * state's pending callback, clears it and calls it.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;

/** Reloads the source on the worker's thread, then tells the callback and the state's pending callback (once). */
public final class RefreshTask implements Runnable {
    public final RefreshState state;
    public final Refreshable source;
    public final Object target;
    public final int mode;
    public final int flags;
    public final Function0 callback;

    public RefreshTask(RefreshState state, Refreshable source, Object target, int mode, int flags, Function0 callback) {
        this.state = state;
        this.source = source;
        this.target = target;
        this.mode = mode;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public void run() {
        source.refresh();
        if (callback != null) {
            callback.invoke();
        }
        // The field is cleared before the pending callback is invoked, so that callback runs at
        // most once, and a callback stored during the invoke is kept for a later run.
        Function0 pending = state.pendingCallback;
        state.pendingCallback = null;
        if (pending != null) {
            pending.invoke();
        }
    }
}
