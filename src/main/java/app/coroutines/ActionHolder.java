/*
 * Wraps a context so callers can get an ActionSource bound to it; each createAction call builds a
 * new source, nothing is cached.
 */
package app.coroutines;

import android.content.Context;

/** Makes the haptic actions of a context. */
public final class ActionHolder {
    public static final ActionHolderCompanion Companion = new ActionHolderCompanion();
    public final Context context;

    public ActionHolder(Context context) {
        this.context = context;
    }

    public ActionSource createAction() {
        return new ActionSource(context);
    }
}
