package app.coroutines;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs posted tasks on a thread of its own while enabled; refresh starts or stops the thread to match. */
public class Worker {
    public final String name;
    public boolean enabled;
    public HandlerThread thread;

    public Worker(String name) {
        this.name = name;
    }

    public void start() {
        enabled = true;
        refresh();
    }

    public synchronized void refresh() {
        if (enabled && thread == null) {
            thread = new HandlerThread(name);
            thread.start();
        } else if (!enabled && thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    /** Runs task on the worker's thread; false while the worker is stopped. */
    public synchronized boolean post(Runnable task) {
        return thread != null && new Handler(thread.getLooper()).post(task);
    }
}
