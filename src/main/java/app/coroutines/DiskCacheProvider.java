package app.coroutines;

/** An image loader's disk cache, up to its size in bytes. */
public class DiskCacheProvider {
    public final long maxSize;

    public DiskCacheProvider(long maxSize) {
        this.maxSize = maxSize;
    }
}
