package app.coroutines;

/** A value that a holder provides, looked up through Equality.resolve. */
public interface ServiceKey {
    Object get(ContextHolder holder);
}
