package app.coroutines;

import java.io.File;

/** Where disk caches go by default: the system file system, under its temporary directory. */
public final class CacheContext {
    public static final CacheConfig cacheConfig = CacheConfig.SYSTEM;
    public static final CacheDirectory cacheDirectories = new CacheDirectory(new File(System.getProperty("java.io.tmpdir")));

    private CacheContext() {
    }
}
