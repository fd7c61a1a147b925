package app.coroutines;

import android.os.Handler;

/** Hands work to a thread through its handler. */
public final class MainThread {
    private MainThread() {
    }

    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
