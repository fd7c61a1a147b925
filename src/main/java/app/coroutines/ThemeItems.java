package app.coroutines;

import java.util.List;

/** The themes of the themes screen, by file name. */
public final class ThemeItems {
    public final List<String> names;

    public ThemeItems(List<String> names) {
        this.names = names;
    }
}
