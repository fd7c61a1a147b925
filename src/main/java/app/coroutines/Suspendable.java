package app.coroutines;

import android.content.Context;

/** The launcher's client for its backend: the context its requests run with. */
public class Suspendable {
    public final Context context;

    public Suspendable(Context context) {
        this.context = context;
    }
}
