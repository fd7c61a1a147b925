/*
 * Loads a drawable resource through the context's getDrawable, which resolves it against the
 * context's current theme.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Reads drawable resources. */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
