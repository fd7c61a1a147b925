package app.coroutines;

/** Holds an image loader's disk cache, made by its factory on first use. */
public final class DiskCacheHolder {
    public final Factory factory;

    public DiskCacheHolder(Computation create) {
        this.factory = new Factory(kotlin.LazyKt.lazy(create::compute));
    }

    /** Makes the cache once. */
    public static final class Factory {
        public final kotlin.Lazy lazy;

        public Factory(kotlin.Lazy lazy) {
            this.lazy = lazy;
        }
    }
}
