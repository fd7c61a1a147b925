package app.coroutines;

import android.util.TypedValue;

/** A TypedValue per thread, for resource look-ups. */
public final class ThreadLocals {
    public static final ThreadLocal<TypedValue> CACHE = ThreadLocal.withInitial(TypedValue::new);

    private ThreadLocals() {
    }
}
