package app.coroutines;

/** The categorization's settings. */
public final class CategoryPreferences {
}
