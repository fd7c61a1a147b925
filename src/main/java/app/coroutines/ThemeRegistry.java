package app.coroutines;

/** Where themes are registered. */
public interface ThemeRegistry {
}
