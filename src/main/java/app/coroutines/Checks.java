/*
 * Static helpers that throw IllegalStateException or IllegalArgumentException with the given
 * message. Neither one ever returns normally.
 */
package app.coroutines;

public abstract class Checks {

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }
}
