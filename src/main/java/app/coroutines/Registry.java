package app.coroutines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners that are told of every sender (held and told under lock), and, per registry, a
 * table of entries by name (read under the registry's own lock).
 */
public final class Registry {
    public static final RegistryCompanion Companion = new RegistryCompanion();
    public static final Object lock = new Object();
    public static final List<Object> listeners = new ArrayList<>();
    public final Map<String, Entry> entries = new HashMap<>();

    public static void unregister(Object listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
