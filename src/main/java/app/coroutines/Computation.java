package app.coroutines;

/** A function of no arguments. */
public interface Computation {
    Object compute();
}
