package app.coroutines;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the themes screen shows: the theme items, and each theme as it was read, by name. */
public final class ThemesViewState {
    public ThemeItems themeItems;
    public final Map<Object, Object> themes = new ConcurrentHashMap<>();
}
