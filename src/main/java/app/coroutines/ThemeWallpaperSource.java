package app.coroutines;

/** A wallpaper from a theme. */
public final class ThemeWallpaperSource implements WallpaperSource {
}
