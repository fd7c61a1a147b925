/*
 * Mutable holder of a context and a state store built from it; the listener, handler, delay, retry
 * count and scheduled flag start null, zero or false.
 */
package app.coroutines;

import android.content.Context;
import android.os.Handler;

public final class TimedHandlerState {
    public final Context context;
    public StateStore store;
    public StateCallback listener;
    public Handler handler;
    public long delayMillis;
    public int retryCount;
    public boolean scheduled;

    public TimedHandlerState(Context context) {
        this.context = context;
        this.store = new ContextStateStore(context);
    }
}
