/*
 * Turns the normalized_label column's text into a StoreCategory by wrapping it unchanged.
 */
package app.coroutines;

/** Reads the normalized_label column. */
public final class CategoryParser {
    private CategoryParser() {
    }

    public static StoreCategory parse(String text) {
        return new StoreCategory(text);
    }
}
