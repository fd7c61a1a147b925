package app.coroutines;

/** The catalogue of the themes screen. */
public final class ThemeCatalog {
    public static final ThemeListProvider Companion = new ThemeListProvider();
}
