package app.coroutines;

/** The state of a cache expiry: the handle of the cache. */
public final class CacheCleanupState {
    public final SqlHandle handle;

    public CacheCleanupState(SqlHandle handle) {
        this.handle = handle;
    }
}
