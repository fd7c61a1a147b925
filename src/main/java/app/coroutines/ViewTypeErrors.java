package app.coroutines;

/** Fails for a view type that an adapter has no holder for. */
public final class ViewTypeErrors {
    private ViewTypeErrors() {
    }

    public static void throwUnknown(int viewType) {
        throw new IllegalStateException("Unknown view type " + viewType);
    }
}
