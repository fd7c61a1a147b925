package app.coroutines;

/** Selects the launcher's theme. */
public interface ThemeController {
}
