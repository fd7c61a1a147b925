/*
 * Immutable flag that shouldBadge reports, telling whether shortcut icons get a badge.
 */
package app.coroutines;

/** How shortcut icons are drawn. */
public final class ShortcutOptions {
    public final boolean badged;

    public ShortcutOptions(boolean badged) {
        this.badged = badged;
    }

    public boolean shouldBadge() {
        return badged;
    }
}
