/*
 * Responds to changes in sets of shortcut entries. onChanged searches the union of the first two
 * sets for an enabled ShortcutEntry whose id matches the held ShortcutInfo and whose userInfo
 * equals the held target. When it finds one, it registers itself with the host's manager and
 * passes the entry to the listener. The third set is never read.
 */
package app.coroutines;

import android.content.pm.ShortcutInfo;

import java.util.Iterator;
import java.util.Set;

public final class ShortcutPinner implements ShortcutAction {

    public final ShortcutListener listener;
    public final ShortcutContext owner;
    public final ShortcutInfo shortcut;
    public final ShortcutTarget target;

    public ShortcutPinner(ShortcutContext shortcutContext, ShortcutListener listener, ShortcutInfo shortcutInfo, ShortcutTarget shortcutTarget) {
        this.owner = shortcutContext;
        this.listener = listener;
        this.shortcut = shortcutInfo;
        this.target = shortcutTarget;
    }

    @Override
    public final void onChanged(Set set, Set set2, Set set3) {
        Iterable entries = CollectionUtils.plus(set, set2);
        ShortcutInfo info = this.shortcut;
        ShortcutTarget target = this.target;
        Iterator iterator = entries.iterator();
        Object obj;
        // Find the first enabled entry for this shortcut id and target.
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            AbstractIconRequest request = (AbstractIconRequest) obj;
            if (request instanceof ShortcutEntry) {
                ShortcutEntry entry = (ShortcutEntry) request;
                if (Equality.areEqual(entry.shortcutId, info.getId()) && Equality.areEqual(request.userInfo, target) && entry.isEnabled()) {
                    break;
                }
            }
        }
        // obj is still null when the loop runs out, so without a match nothing is registered or
        // reported. Every element is cast to AbstractIconRequest first, so an element of any other
        // type would throw ClassCastException.
        ShortcutEntry shortcut = (ShortcutEntry) obj;
        if (shortcut != null) {
            ((ShortcutHost) this.owner.host).manager.register(this);
            this.listener.onPinned(shortcut);
        }
    }
}
