package app.coroutines;

/** Stands where the build kept no implementation to call (a listener type that nothing made): it always throws. */
public final class ListItems {
    private ListItems() {
    }

    public static void process() {
        throw new NullPointerException();
    }
}
