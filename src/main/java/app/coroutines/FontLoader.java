package app.coroutines;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/** Loads font resources. */
public final class FontLoader {
    public static final ThreadLocal threadValues = new ThreadLocal();

    private FontLoader() {
    }

    /** The font of resource id in the given style; value receives the resource's value. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback, boolean handler, boolean fontFamily) {
        context.getResources().getValue(id, value, true);
        return Typeface.create(context.getResources().getFont(id), style);
    }
}
