/*
 * Scans Unsafe's declared fields by reflection and returns the first static value that is an
 * Unsafe, run as a privileged action.
 */
package app.coroutines;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the Unsafe instance in Unsafe's static fields. */
final class UnsafeLookupAction implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Unsafe) {
                return (Unsafe) value;
            }
        }
        // Reached when no field holds an Unsafe.
        throw new NoSuchFieldError("the Unsafe");
    }
}
