package app.coroutines;

/** A custom theme, by its id. */
public final class CustomThemeKey implements ThemeKey {
    public final int themeId;

    public CustomThemeKey(int themeId) {
        this.themeId = themeId;
    }
}
