package app.coroutines;

/** The version of a behaviour that a component follows. */
public enum VersionLevel {
    INITIAL, LATEST
}
