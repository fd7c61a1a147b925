package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The shared drawable loader; callers load under its lock. */
public final class DrawableCache {
    private static final DrawableCache INSTANCE = new DrawableCache();
    public final Loader loader = new Loader();

    public static DrawableCache getInstance() {
        return INSTANCE;
    }

    /** Loads drawable resources. */
    public static final class Loader {
        public Drawable loadDrawable(Context context, int id, boolean failIfNotKnown) {
            return context.getDrawable(id);
        }
    }
}
