package app.coroutines;

/** A plain object to lock on. */
public final class LockHolder {
}
