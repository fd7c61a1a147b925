package app.coroutines;

/** A value that can change. */
public interface ValueSource {
    Object getValue();
}
