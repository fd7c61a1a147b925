package app.coroutines;

/** Holds the defaults. */
public final class DefaultHolder {
}
