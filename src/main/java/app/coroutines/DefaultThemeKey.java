package app.coroutines;

/** The default theme. */
public final class DefaultThemeKey implements ThemeKey {
}
