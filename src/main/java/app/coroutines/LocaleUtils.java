/*
 * Holds only an empty Companion singleton, with no helpers of its own.
 */
package app.coroutines;

/** Locale helpers. */
public final class LocaleUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
