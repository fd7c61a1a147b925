// Stand-in for Play services' measurement delayed work: runs on the main looper.
package app.coroutines;

import android.os.Handler;
import android.os.Looper;

/** Work of the measurement service that runs after a delay; kind 1 takes up the next pending trigger. */
public final class DelayedTask implements Runnable {
    public final TaskHolder holder;
    public final SessionContext session;
    public final int kind;
    private final Handler handler = new Handler(Looper.myLooper());

    public DelayedTask(TaskHolder holder, SessionContext session, int kind) {
        this.holder = holder;
        this.session = session;
        this.kind = kind;
    }

    /** Runs this once, delayMillis from now (a run already scheduled moves). */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        holder.processNext();
    }
}
