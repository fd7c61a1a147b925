/*
 * Immutable holder for one stored shortcut row, which ShortcutFactory.create turns back into an
 * entry.
 */
package app.coroutines;

/** A pinned shortcut's row of the Shortcut table. */
public final class ShortcutFetchResult {
    public final long id;
    public final String packageName;
    public final String shortcutId;
    /**
     * This is a serial number, not a handle. It becomes a UserHandle through the user manager.
     */
    public final long userSerial;
    public final String label;

    public ShortcutFetchResult(long id, String packageName, String shortcutId, long userSerial, String label) {
        this.id = id;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.userSerial = userSerial;
        this.label = label;
    }
}
