package app.coroutines;

import android.graphics.drawable.Drawable;

/** Drawable helpers. */
public final class DrawableUtils {

    /** A copy of the drawable tinted with the colour. */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
