package app.coroutines;

import android.content.Context;

/** A system service of a context by its class (null when there is none). */
public final class ContextServices {
    private ContextServices() {
    }

    public static Object getSystemService(Context context, Class type) {
        return context.getSystemService(type);
    }
}
