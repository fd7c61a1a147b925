/*
 * Tints a drawable in place by setting a TintFilter of the colour as its colour filter.
 */
package app.coroutines;

import android.graphics.drawable.Drawable;

/** Tints drawables. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static void tint(Drawable drawable, int color) {
        drawable.setColorFilter(new TintFilter(color));
    }
}
