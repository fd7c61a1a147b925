package app.coroutines;

/** The names that analytics gives the screens. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static String screenName(int screenId) {
        return "screen_" + screenId;
    }
}
