package app.coroutines;

import android.content.Context;

/** Holds the context that a piece of work runs with. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
