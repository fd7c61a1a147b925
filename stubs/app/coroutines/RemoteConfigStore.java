// Stand-in for Firebase Remote Config: holds the values set on it and tells its listeners; fetches nothing.
package app.coroutines;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteConfigStore {
    public static final RemoteConfigStore instance = new RemoteConfigStore();
    public final Listeners listeners = new Listeners();
    final Map<String, Object> values = new HashMap<>();

    /** The listeners told of each update. */
    public static final class Listeners extends CopyOnWriteArrayList<ConfigUpdateListener> {
        public void register(ConfigUpdateListener listener) {
            add(listener);
        }

        public void unregister(ConfigUpdateListener listener) {
            remove(listener);
        }
    }

    public synchronized Integer getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** Sets (or, with null, removes) a value, then tells the listeners. */
    public void setValue(String key, Object value) {
        synchronized (this) {
            if (value == null) values.remove(key); else values.put(key, value);
        }
        for (ConfigUpdateListener listener : listeners) listener.onConfigUpdated();
    }
}
