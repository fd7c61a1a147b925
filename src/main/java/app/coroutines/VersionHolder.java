package app.coroutines;

/** Holds a version. */
public final class VersionHolder {
    public Object version;
}
