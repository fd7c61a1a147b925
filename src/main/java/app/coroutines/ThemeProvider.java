package app.coroutines;

/** The theme in use. */
public final class ThemeProvider {
}
