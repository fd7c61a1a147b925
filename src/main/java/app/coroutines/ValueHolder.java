package app.coroutines;

import java.util.Map;

/** A value, or the table and key to look it up by. */
public final class ValueHolder {
    public final Object value;
    public final Map lookup;
    public final Object key;

    public ValueHolder(Object value, Map lookup, Object key) {
        this.value = value;
        this.lookup = lookup;
        this.key = key;
    }
}
