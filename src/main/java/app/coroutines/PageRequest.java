package app.coroutines;

/** A request for a page: its key and its body. */
public final class PageRequest {
    public static final PageRequestCompanion Companion = new PageRequestCompanion();
    public final String key;
    public final PageSpec body;

    public PageRequest(String key, PageSpec body) {
        this.key = key;
        this.body = body;
    }
}
