package app.coroutines;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Items' drawables by item key, shared by the items that cache: their icons and fallback icons. */
public final class DrawableCache {
    public final HashMap<IconEntry, Drawable> drawables = new HashMap<>();
    public final HashMap<IconEntry, Drawable> cachedDrawables = new HashMap<>();
}
