package app.coroutines;

/** A wallpaper from the wallpaper collection. */
public final class CollectionWallpaperSource implements WallpaperSource {
}
