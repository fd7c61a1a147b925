/*
 * Gives a text's first character via Kotlin; empty text throws.
 */
package app.coroutines;

/** Kotlin's string helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static char firstChar(String text) {
        return kotlin.text.StringsKt.first(text);
    }
}
