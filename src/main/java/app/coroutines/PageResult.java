package app.coroutines;

/** A fetched page and the key of the request that asked for it. */
public final class PageResult {
    public final Object data;
    public final Object key;

    public PageResult(Object data, Object key) {
        this.data = data;
        this.key = key;
    }
}
