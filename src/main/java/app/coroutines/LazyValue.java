package app.coroutines;

import java.util.function.BiFunction;

/** A saveable value: what it holds, and how it is saved. */
public final class LazyValue {
    public Object value;
    public final BiFunction initializer;

    public LazyValue(Object value, BiFunction initializer) {
        this.value = value;
        this.initializer = initializer;
    }
}
