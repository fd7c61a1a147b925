package app.coroutines;

/** A buffer that a Resource holds. */
public interface Buffer {
}
