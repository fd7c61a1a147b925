package app.coroutines;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/** Kotlin's equality and range helpers, and a holder's values, under the names that the given code calls. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean compare(Object first, Object second) {
        return areEqual(first, second);
    }

    /** The value that the holder provides under key. */
    public static Object resolve(ContextHolder holder, ServiceKey key) {
        return key.get(holder);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
