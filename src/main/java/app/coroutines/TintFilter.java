package app.coroutines;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Paints what it filters in one colour. */
public final class TintFilter extends PorterDuffColorFilter {
    public TintFilter(int color) {
        super(color, PorterDuff.Mode.SRC_IN);
    }
}
