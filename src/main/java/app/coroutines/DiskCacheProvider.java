package app.coroutines;

/** The image disk cache: at most maxSize bytes of files in the directory. */
public final class DiskCacheProvider {
    public final long maxSize;
    public final CacheConfig fileSystem;
    public final CacheDirectory directory;

    public DiskCacheProvider(long maxSize, CacheConfig fileSystem, CacheDirectory directory) {
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        this.directory = directory;
    }
}
