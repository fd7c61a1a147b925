package app.coroutines;

/** Loads the list of apps. */
public final class AppListLoader {
}
