package app.coroutines;

/** Appends to texts. */
public final class TextAppender {
    private TextAppender() {
    }

    /** The text with text and the closing quote appended. */
    public static String appendQuoted(StringBuilder builder, String text, char quote) {
        return builder.append(text).append(quote).toString();
    }
}
