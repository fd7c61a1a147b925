package app.coroutines;

/** Keeps the wallpapers that the launcher knows of. */
public interface WallpaperStore {
}
