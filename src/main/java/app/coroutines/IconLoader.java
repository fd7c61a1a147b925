/*
 * Static helpers that render a Drawable into an IconBitmap by casting the loader to IconRenderer.
 * Before rendering, bits of flags adjust the user, shape and badge arguments.
 */
package app.coroutines;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import bitpit.launcher.icon.IconShape;

public interface IconLoader {

    static IconBitmap loadIcon(IconLoader iconLoader, Drawable icon, UserHandle target, boolean badged, int flags) {
        // Bit 2 drops the target user, so render gets null as in createIcon. loadIcon always uses
        // the default shape.
        if ((flags & 2) != 0) target = null;

        if ((flags & 8) != 0) {
            badged = true;
        }

        var shape = IconShape.Companion.defaultShape();
        return new IconBitmap(((IconRenderer) iconLoader).render(icon, target,true, shape, badged));
    }

    /** The same for no user: flag bit 2 takes the default shape and bit 8 forces badging. */
    static IconBitmap createIcon(IconLoader iconLoader, Drawable icon, IconShape shape, boolean badged, int flags) {
        if ((flags & 2) != 0) shape = IconShape.Companion.defaultShape();
        if ((flags & 8) != 0) badged = true;
        return new IconBitmap(((IconRenderer) iconLoader).render(icon, null, true, shape, badged));
    }

}
