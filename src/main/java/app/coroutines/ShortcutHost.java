package app.coroutines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Keeps the launcher's shortcuts. */
public class ShortcutHost {
    public final List<AbstractIconRequest> shortcuts = new ArrayList<>();
    /** The actions that hear of each change of the shortcuts. */
    public final Listeners manager = new Listeners();

    /** Lets the action hear the changes to come, and gives it the shortcuts as they are now (all added). */
    public static Object process(Object source, ShortcutAction action) {
        ShortcutHost host = (ShortcutHost) source;
        host.manager.register(action);
        action.onChanged(new LinkedHashSet<>(host.shortcuts), Collections.emptySet(), Collections.emptySet());
        return CompletedResult.INSTANCE;
    }

    /** Replaces the shortcuts, telling the actions what was added, updated and removed. */
    public void update(List<AbstractIconRequest> current) {
        Set<AbstractIconRequest> added = new LinkedHashSet<>(current);
        added.removeAll(shortcuts);
        Set<AbstractIconRequest> updated = new LinkedHashSet<>(current);
        updated.retainAll(shortcuts);
        Set<AbstractIconRequest> removed = new LinkedHashSet<>(shortcuts);
        removed.removeAll(current);
        shortcuts.clear();
        shortcuts.addAll(current);
        for (Object listener : new ArrayList<>(manager.listeners)) {
            ((ShortcutAction) listener).onChanged(added, updated, removed);
        }
    }

    /** Registered listeners, each once. */
    public static final class Listeners implements ObserverRegistry {
        public final List<Object> listeners = new ArrayList<>();

        @Override
        public void addCategory(Object observer) {
            if (!listeners.contains(observer)) {
                listeners.add(observer);
            }
        }

        @Override
        public void removeCategory(Object observer) {
            listeners.remove(observer);
        }
    }
}
