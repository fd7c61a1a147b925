package app.coroutines;

/** An app's normalized label, as the App table stores it (normalized_label). */
public final class StoreCategory {
    public final String text;

    public StoreCategory(String text) {
        this.text = text;
    }
}
