package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Items' drawables by item key, shared by the items that cache: their icons and fallback icons.
 * The shared instance also loads drawable resources for styled attributes, under its lock.
 */
public final class DrawableCache {
    private static final DrawableCache INSTANCE = new DrawableCache();
    public final HashMap<IconEntry, Drawable> drawables = new HashMap<>();
    public final HashMap<IconEntry, Drawable> cachedDrawables = new HashMap<>();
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
