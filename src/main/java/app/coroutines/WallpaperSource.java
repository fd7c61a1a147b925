package app.coroutines;

/** Where the wallpaper comes from. */
public interface WallpaperSource {
}
