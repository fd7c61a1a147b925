package app.coroutines;

import android.os.Looper;

/** The id of the main thread. */
public final class ThreadIds {
    public static final long mainThreadId = Looper.getMainLooper().getThread().getId();

    private ThreadIds() {
    }
}
