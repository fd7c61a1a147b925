package app.coroutines;

/** A wallpaper from another app. */
public final class ExternalWallpaperSource implements WallpaperSource {
}
