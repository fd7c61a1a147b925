package app.coroutines;

/** Makes results to be completed later. */
public final class ResumableFactory {
    private ResumableFactory() {
    }

    public static ResumableInstance create() {
        return new ResumableInstance();
    }
}
