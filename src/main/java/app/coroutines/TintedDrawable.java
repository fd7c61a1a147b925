package app.coroutines;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/** A drawable resource of its own, so that tinting it leaves the shared one alone. */
public final class TintedDrawable extends DrawableWrapper {
    public TintedDrawable(Context context, int resId) {
        super(context.getDrawable(resId).mutate());
    }
}
