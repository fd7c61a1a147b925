package app.coroutines;

/** The body of a page request: its text. */
public final class PageSpec {
    public final String text;

    public PageSpec(String text) {
        this.text = text;
    }
}
