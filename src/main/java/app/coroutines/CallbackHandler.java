package app.coroutines;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A callback by kind. Kind 12 is the weak level of a memory cache: it keeps what the strong level
 * evicts for as long as something else holds it. As an open helper's callback, kind is the schema version.
 */
public final class CallbackHandler {
    public final int kind;
    public final Map<Object, WeakReference<Object>> values = new HashMap<>();

    public CallbackHandler(int kind) {
        this.kind = kind;
    }

    public synchronized void put(Object key, Object value) {
        values.put(key, new WeakReference<>(value));
    }

    public synchronized Object get(Object key) {
        WeakReference<Object> value = values.get(key);
        return value == null ? null : value.get();
    }
}
