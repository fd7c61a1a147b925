/*
 * Immutable wrapper around the ShortcutInfo that a pin request carries.
 */
package app.coroutines;

import android.content.pm.ShortcutInfo;

/** A shortcut to pin. */
public final class ShortcutSuspendTarget {
    public final ShortcutInfo info;

    public ShortcutSuspendTarget(ShortcutInfo info) {
        this.info = info;
    }
}
