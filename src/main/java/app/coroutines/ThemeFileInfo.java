package app.coroutines;

/** A file's display name and size, as its provider reports them. */
public final class ThemeFileInfo {
    public final Object name;
    public final long size;

    public ThemeFileInfo(Object name, long size) {
        this.name = name;
        this.size = size;
    }
}
