package app.coroutines;

/** A failed outcome: the exception that it carries. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
