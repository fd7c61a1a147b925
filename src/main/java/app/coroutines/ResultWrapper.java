package app.coroutines;

/** The outcome of a call: its value, or the failure that it ended with. */
public final class ResultWrapper {
    public static final ResultWrapper Companion = new ResultWrapper(null);
    public final Object result;

    public ResultWrapper(Object result) {
        this.result = result;
    }
}
