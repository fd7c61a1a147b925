/*
 * Swaps an object field at a raw offset atomically.
 */
package app.coroutines;

import sun.misc.Unsafe;

/** Compare-and-set of an object field through Unsafe. */
final class UnsafeCas {
    private UnsafeCas() {
    }

    static boolean compareAndSet(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        // A failed swap is retried while the field still holds expected; the result is false only
        // once another value is there.
        while (!unsafe.compareAndSwapObject(target, offset, expected, update)) {
            if (unsafe.getObject(target, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
