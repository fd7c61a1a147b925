package app.coroutines;

import android.content.Context;

/** A StateStore kept with a context. */
public class ContextStateStore implements StateStore {
    public final Context context;

    public ContextStateStore(Context context) {
        this.context = context;
    }
}
