package app.coroutines;

/** A value that the casts of its handlers never accept. */
public final class ClassCastGuard {
}
