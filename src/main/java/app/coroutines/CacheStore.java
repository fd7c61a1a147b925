package app.coroutines;

/** A two-level memory cache: a strong, size-bounded level and a weak level for what it evicts. */
public final class CacheStore {
    public final Object strongCache;
    public final Object weakCache;

    public CacheStore(Object strongCache, Object weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
