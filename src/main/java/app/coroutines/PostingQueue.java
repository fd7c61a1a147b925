package app.coroutines;

import android.os.Handler;
import java.util.ArrayDeque;

/** Work queued for an owner's thread, run there when flushed. */
public final class PostingQueue {
    public final Handler handler;
    public final ArrayDeque<Runnable> pending;

    public PostingQueue(Handler handler) {
        this.handler = handler;
        this.pending = new ArrayDeque<>();
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /** Runs the queued work. */
    public void flush() {
        Runnable work;
        while ((work = poll()) != null) work.run();
    }

    private synchronized Runnable poll() {
        return pending.poll();
    }
}
