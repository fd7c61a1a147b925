package app.coroutines;

/** A value returned as a boxed result. */
public final class WrappedResult {
    public final Object value;

    public WrappedResult(Object value) {
        this.value = value;
    }
}
