package app.coroutines;

/** Which theme: the default one or a custom one. */
public interface ThemeKey {
}
