package app.coroutines;

import java.util.Set;

/** Hears each change of the launcher's shortcuts: the entries added, updated and removed. */
public interface ShortcutAction {
    void onChanged(Set added, Set updated, Set removed);
}
