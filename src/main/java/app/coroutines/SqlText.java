package app.coroutines;

/** SQL text helpers. */
public final class SqlText {

    /** The text without its common indent and its blank first and last lines. */
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
