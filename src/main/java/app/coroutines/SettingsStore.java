package app.coroutines;

/** The launcher's settings. */
public final class SettingsStore {
}
