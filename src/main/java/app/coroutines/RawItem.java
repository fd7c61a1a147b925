package app.coroutines;

/** An item as it was read, of its kind, with its text. */
public final class RawItem {
    public final int kind;
    public final String text;

    public RawItem(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
