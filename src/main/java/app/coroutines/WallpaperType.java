package app.coroutines;

/** A property of the wallpaper settings, by name. */
public final class WallpaperType {
    public final String name;

    public WallpaperType(String name) {
        this.name = name;
    }
}
