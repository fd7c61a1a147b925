package app.coroutines;

/** Moves old settings to their new keys. */
public final class PreferenceMigrator {
}
