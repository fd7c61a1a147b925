package app.coroutines;

import android.os.Handler;

/** Who work is handed back to: its queue, and the handler of its thread. */
public final class Owner {
    public final Object queue;
    public final Handler handler;

    public Owner(Object queue, Handler handler) {
        this.queue = queue;
        this.handler = handler;
    }
}
