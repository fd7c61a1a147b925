package app.coroutines;

import android.content.Context;

/** A themed context with its theme settings. */
public final class ThemeHolder {
    public final Context context;
    public final Object settings;

    public ThemeHolder(Context context, Object settings) {
        this.context = context;
        this.settings = settings;
    }
}
