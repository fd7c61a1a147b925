package app.coroutines;

/** The response handler of the backend's calls. */
public final class RetryPolicy extends Limit {
    public RetryPolicy(int kind) {
        super(kind);
    }
}
