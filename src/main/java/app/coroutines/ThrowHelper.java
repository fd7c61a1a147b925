/*
 * Static helpers that each build a message and throw; none returns normally, so callers can use
 * them in place of inline throw statements.
 */
package app.coroutines;

import com.google.android.gms.internal.fido.zzhf;
import com.google.android.gms.internal.measurement.zzmq;
import com.google.android.gms.internal.play_billing.zzhr;

import java.io.IOException;

public final class ThrowHelper {
    public static void throwBillingError(String message) throws zzhr {
        throw new zzhr(message);
    }

    public static void throwNegativeSize(int capacity, int value) {
        // Capacity only presizes the builder; value -1 gives "serialized size must be
        // non-negative, was -1".
        String s = new StringBuilder(capacity).append("serialized size must be non-negative, was ").append(value).toString();
        throw new IllegalStateException(s);
    }

    public static void throwIoError(String message, Object detail) {
        try {
            throw new IOException(new StringBuilder(message).append(detail).toString());
        } catch (Throwable e) {
            // IOException is checked, so it escapes undeclared through sneakyRethrow and callers
            // see the IOException itself.
            throw sneakyRethrow(e);
        }
    }

    public static void throwParameterMismatch(int expected, int actual, Object first, Object second) {
        // Parts join with no separator: first "a", second "b", expected 3, actual 2 give "ab3
        // parameters found 2".
        String s = "" + first + second + expected + " parameters found " + actual;
        throw new IllegalArgumentException(s);
    }

    public static void throwMeasurementError(String message) throws zzmq {
        throw new zzmq(message);
    }

    public static void throwLengthTooLarge(int first, int second) {
        // No separator: 5 and 10 give "Length too large: 510".
        String s = "Length too large: " + first + second;
        throw new IllegalArgumentException(s);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIntegerValueError(long value, Object detail) throws zzhf {
        throw new zzhf("Integer value " + value + detail);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
