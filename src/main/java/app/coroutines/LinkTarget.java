package app.coroutines;

/** Where a text link leads: a help article. */
public final class LinkTarget {
    public final int article;

    public LinkTarget(int article) {
        this.article = article;
    }
}
