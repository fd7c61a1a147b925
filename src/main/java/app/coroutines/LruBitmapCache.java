package app.coroutines;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The strong level of the image memory cache: at most maxSize bytes of bitmaps; what it evicts goes to the weak level. */
public final class LruBitmapCache extends LruCache<Object, Object> {
    public final CallbackHandler weakCache;

    public LruBitmapCache(long maxSize, CallbackHandler weakCache) {
        super((int) Math.min(maxSize, Integer.MAX_VALUE));
        this.weakCache = weakCache;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return value instanceof Bitmap ? ((Bitmap) value).getAllocationByteCount() : 1;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        if (evicted) {
            weakCache.put(key, oldValue);
        }
    }
}
