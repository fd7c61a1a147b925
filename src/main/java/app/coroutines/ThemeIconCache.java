/*
 * Wraps an icon's bitmap in a BitmapDrawable.
 */
package app.coroutines;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Turns rendered icons into drawables. */
public final class ThemeIconCache {
    private ThemeIconCache() {
    }

    public static Drawable render(IconBitmap icon, int flags, int mask) {
        // The system resources set the drawable's density, not those of any app context.
        return new BitmapDrawable(Resources.getSystem(), icon.bitmap);
    }
}
