package app.coroutines;

/** The store that a SettingsHolder's settings belong to. */
public interface SettingsScope {
}
