package app.coroutines;

import okio.Path;

/** A class loader's resource roots, read with a file system. */
public final class ClassPathScanner {
    public final ClassLoader loader;
    public final PathMatcher matcher;

    public ClassPathScanner(ClassLoader loader, PathMatcher matcher) {
        this.loader = loader;
        this.matcher = matcher;
    }
    public static final Path ROOT = Path.Companion.get("/");
}
