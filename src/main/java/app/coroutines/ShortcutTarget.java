/*
 * Value type naming what an item opens. Equality and hashing cover all four fields and accept
 * nulls, so it can serve as a map or set key.
 */
package app.coroutines;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/** What an item opens: a package, its component or shortcut id if any, and the user it runs as. */
public final class ShortcutTarget {
    public final String packageName;
    public final ComponentName component;
    public final UserHandle user;
    public final String shortcutId;

    public ShortcutTarget(String packageName, ComponentName component, UserHandle user) {
        // Leaves shortcutId null, so a target built here never equals one that carries a shortcut
        // id.
        this(packageName, component, user, null);
    }

    public ShortcutTarget(String packageName, ComponentName component, UserHandle user, String shortcutId) {
        this.packageName = packageName;
        this.component = component;
        this.user = user;
        this.shortcutId = shortcutId;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals counts two nulls as equal. For example, two targets with the same package
        // and user and a null component match.
        return other instanceof ShortcutTarget && Objects.equals(packageName, ((ShortcutTarget) other).packageName)
                && Objects.equals(component, ((ShortcutTarget) other).component) && Objects.equals(user, ((ShortcutTarget) other).user)
                && Objects.equals(shortcutId, ((ShortcutTarget) other).shortcutId);
    }

    @Override
    public int hashCode() {
        // The hash covers the same four fields as equals, so equal targets always hash the same.
        return Objects.hash(packageName, component, user, shortcutId);
    }
}
