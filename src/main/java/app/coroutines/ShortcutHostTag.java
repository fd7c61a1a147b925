package app.coroutines;

/** The wallpaper's source, as its flow gives it. */
public final class ShortcutHostTag {
    public final WallpaperSource source;

    public ShortcutHostTag(WallpaperSource source) {
        this.source = source;
    }
}
