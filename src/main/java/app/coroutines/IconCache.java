package app.coroutines;

/** The app icons in memory. */
public final class IconCache {
}
