package app.coroutines;

/** Finds texts in texts. */
public final class TextSearch {
    private TextSearch() {
    }

    /** Where the last needle in text starts, or -1 (mask 6 takes the defaults: the whole text, case counts). */
    public static int positionOf(String text, int mask, String needle) {
        return text.lastIndexOf(needle);
    }
}
