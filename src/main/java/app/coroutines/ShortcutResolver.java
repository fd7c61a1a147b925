package app.coroutines;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the system's shortcuts of launcher items. */
public final class ShortcutResolver {
    private ShortcutResolver() {
    }

    /** The dynamic and pinned shortcuts of the item's app; with mask bit 2 clear, only those with the entry's id. */
    public static List<ShortcutInfo> resolve(ShortcutContext context, AbstractIconRequest item, int mask) {
        ShortcutManager manager = context.context.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> all = new ArrayList<>(manager.getDynamicShortcuts());
        all.addAll(manager.getPinnedShortcuts());
        List<ShortcutInfo> found = new ArrayList<>();
        for (ShortcutInfo info : all) {
            if (info.getPackage().equals(item.userInfo.packageName) && ((mask & 2) != 0 || info.getId().equals(((ShortcutEntry) item).shortcutId))) {
                found.add(info);
            }
        }
        return found;
    }
}
