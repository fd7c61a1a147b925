package app.coroutines;

/** A listener registered under a key. */
public interface RegisteredListener {
}
