/*
 * Resolves a colour resource id to a ColorStateList through Context.getColorStateList, which
 * applies the context's theme to any themed attributes.
 */
package app.coroutines;

import android.content.Context;
import android.content.res.ColorStateList;

/** Reads colour resources, selectors included. */
public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
