package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A backup's items, looked up by what they open. */
public final class WidgetBackupSourceImpl implements WidgetBackupSource {
    public final List<AbstractIconRequest> entries;

    public WidgetBackupSourceImpl(List<AbstractIconRequest> entries) {
        this.entries = entries;
    }

    /** The entries that open the target (strict), or any part of its package. */
    public List findEntries(ShortcutTarget target, boolean strict) {
        List<AbstractIconRequest> found = new ArrayList<>();
        for (AbstractIconRequest entry : entries) {
            if (strict ? target.equals(entry.userInfo) : target.packageName.equals(entry.userInfo.packageName)) {
                found.add(entry);
            }
        }
        return found;
    }
}
