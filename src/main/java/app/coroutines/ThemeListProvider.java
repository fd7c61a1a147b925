package app.coroutines;

import java.util.ArrayList;

/** Lists the themes that the themes screen shows. */
public final class ThemeListProvider {
    public static ArrayList listThemes(ThemeItems items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items.names);
    }
}
