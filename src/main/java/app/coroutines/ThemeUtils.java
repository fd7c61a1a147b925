package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables through a context, so that their theme attributes follow its theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static Drawable loadDrawable(Context context, int res) {
        return context.getDrawable(res);
    }
}
