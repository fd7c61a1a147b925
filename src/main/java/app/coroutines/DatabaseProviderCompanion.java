package app.coroutines;

/** The companion of DatabaseProvider. */
public final class DatabaseProviderCompanion {
}
