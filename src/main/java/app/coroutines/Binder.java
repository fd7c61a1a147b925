/*
 * Runs the holder's function on the args passed in and returns its result.
 */
package app.coroutines;

/** Calls bound functions. */
public final class Binder {
    private Binder() {
    }

    public static Object bind(BindingHolder holder, Object args) {
        return holder.function.invoke(args);
    }
}
