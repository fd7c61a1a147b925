/*
 * Turns theme attributes into colour ints and gives drawables that can be changed on their own;
 * both default variants forward to resolveAttr, and the three definition helpers each hand the
 * options to onOptions and return what it returns.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Resolves theme attributes to colours and themed drawables; also a definition's options (Koin onOptions). */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** The colour that the context's theme gives attr (0 when the theme has none). */
    public static int resolveAttr(Context context, int attr, TypedValue value, int mask) {
        // Reuses the caller's TypedValue when one is given, so repeated lookups need not allocate;
        // otherwise a fresh one is made.
        TypedValue v = value != null ? value : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, v, true)) return 0;
        // An attribute that resolves to a resource file typed below the colour types, such as a
        // colour state list, is loaded by its id; a plain colour int is taken from data.
        return v.resourceId != 0 && v.type < TypedValue.TYPE_FIRST_COLOR_INT ? context.getColor(v.resourceId) : v.data;
    }

    public static int resolveAttr$default(Context context, int attr, TypedValue value, int mask) {
        return resolveAttr(context, attr, value, mask);
    }

    public static int resolveColor$default(Context context, int attr, TypedValue value, int mask) {
        return resolveAttr(context, attr, value, mask);
    }

    public static Drawable resolve(Drawable drawable) {
        // mutate gives the drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource; null is passed through.
        return drawable == null ? null : drawable.mutate();
    }

    public static MigrationExecutor attach(MigrationExecutor definition, ActionFunction options) {
        return definition.onOptions(options);
    }

    public static MigrationExecutor registerDefinition(MigrationExecutor definition, ActionFunction options) {
        return definition.onOptions(options);
    }

    public static MigrationExecutor apply(MigrationExecutor definition, ActionFunction options) {
        return definition.onOptions(options);
    }
}
