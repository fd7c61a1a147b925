package app.coroutines;

/** The arcade game's view options. */
public final class ArcadeFlags {
    public boolean showing, enabled, visible, animating, dirty, locked, hidden, focused, ready, expanded;
    public VersionLevel version;
}
