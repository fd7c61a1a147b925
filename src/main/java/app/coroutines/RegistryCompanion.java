package app.coroutines;

/** Registry's companion. */
public final class RegistryCompanion {
}
