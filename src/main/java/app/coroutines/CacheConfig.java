package app.coroutines;

/** The file system that disk caches keep their files in: the device's own. */
public final class CacheConfig {
    public static final CacheConfig SYSTEM = new CacheConfig();

    private CacheConfig() {
    }
}
