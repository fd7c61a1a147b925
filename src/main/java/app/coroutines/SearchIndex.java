package app.coroutines;

/** The search index. */
public final class SearchIndex implements WallpaperStore {
}
