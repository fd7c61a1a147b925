package app.coroutines;

/** Supplies a value on each call (a provider). */
public interface Sink {
    Object get();
}
