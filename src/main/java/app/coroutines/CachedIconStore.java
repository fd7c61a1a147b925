package app.coroutines;

import android.graphics.drawable.Drawable;

/** The icons that the drawable cache holds, found by item. */
public final class CachedIconStore implements IconStore {
    public final DrawableCache cache;

    public CachedIconStore(DrawableCache cache) {
        this.cache = cache;
    }

    /** The item's cached icon, or null. */
    public Drawable find(AbstractIconRequest request) {
        return cache.drawables.get(request.itemKey);
    }
}
