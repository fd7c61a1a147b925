package app.coroutines;

import android.content.Context;

/** The context that the image memory cache is sized for. */
public final class CacheContextHolder extends ContextHolder {
    public CacheContextHolder(Context context) {
        super(context);
    }
}
