/*
 * Marks a holder as disposed by setting its flag; nothing else is released.
 */
package app.coroutines;

/** Disposes of things. */
public final class Disposer {
    private Disposer() {
    }

    public static void dispose(DisposableHolder holder) {
        holder.disposed = true;
    }
}
