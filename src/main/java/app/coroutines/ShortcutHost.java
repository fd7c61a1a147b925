package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** Keeps the launcher's shortcuts. */
public class ShortcutHost {
    public final List<AbstractIconRequest> shortcuts = new ArrayList<>();
}
