package app.coroutines;

/** A value created on first read. */
public interface Lazy {
    Object getValue();
}
