package app.coroutines;

import android.graphics.drawable.Drawable;

/** An icon and its label. */
public final class IconResult {
    public final Drawable icon;
    public final CharSequence label;

    public IconResult(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
