package app.coroutines;

/** The screens that analytics names: the current one, and each one's name. */
public final class ScreenTracker {
    public static int screenId;

    private ScreenTracker() {
    }

    public static String screenName(int screenId) {
        return "screen_" + screenId;
    }
}
