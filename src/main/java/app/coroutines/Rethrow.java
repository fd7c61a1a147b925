package app.coroutines;

/** Throws a throwable as it is when unchecked, else wrapped in a RuntimeException. */
public final class Rethrow {
    private Rethrow() {
    }

    public static RuntimeException propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
