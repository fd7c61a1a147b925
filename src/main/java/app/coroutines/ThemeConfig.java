package app.coroutines;

/** The theme's own settings for the palette: the accent that stands in when the wallpaper gives no colours. */
public class ThemeConfig {
    public final int accent;

    public ThemeConfig(int accent) {
        this.accent = accent;
    }
}
