package app.coroutines;

/** Its class loader is the one that the window extension classes are looked up in. */
public final class WindowExtensionsHost {
    private WindowExtensionsHost() {
    }
}
