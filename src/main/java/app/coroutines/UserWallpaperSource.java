package app.coroutines;

/** A wallpaper from the user's own image. */
public final class UserWallpaperSource implements WallpaperSource {
}
