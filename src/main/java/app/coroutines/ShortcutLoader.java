/*
 * Immutable bundle of the inputs needed to draw an external shortcut's icon, built once and read
 * by the drawing code.
 */
package app.coroutines;

import bitpit.launcher.savesystem.Database;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** What drawing a Sesame shortcut's icon needs. */
public final class ShortcutLoader {
    public final SesameShortcut shortcut;
    public final Database database;
    /**
     * Stored as Object, although the constructor takes a UserHandleRef, so readers must cast it
     * back. themeSource and options are stored the same way.
     */
    public final Object userHandle;
    public final IconResolver iconResolver;
    public final Object themeSource;
    public final IconSettings iconSettings;
    /**
     * Holds a ShortcutOptions instance, whose shouldBadge tells whether the icon gets a badge.
     */
    public final Object options;

    public ShortcutLoader(SesameShortcut shortcut, Database database, UserHandleRef userHandle, IconResolver iconResolver,
            ThemeSource themeSource, IconSettings iconSettings, ShortcutOptions options) {
        this.shortcut = shortcut;
        this.database = database;
        this.userHandle = userHandle;
        this.iconResolver = iconResolver;
        this.themeSource = themeSource;
        this.iconSettings = iconSettings;
        this.options = options;
    }
}
