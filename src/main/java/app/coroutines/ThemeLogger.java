package app.coroutines;

import kotlin.NoWhenBranchMatchedException;

/** The failure of a choice that has no branch for its value. */
public final class ThemeLogger {
    private ThemeLogger() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
