package app.coroutines;

/** The registry of what is running. */
public final class RuntimeRegistry {
}
