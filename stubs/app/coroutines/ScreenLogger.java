// Stand-in for the analytics service of the launcher's screens: records, sends nothing.
package app.coroutines;

/** The analytics service of the launcher's screens. */
public final class ScreenLogger extends PreferenceEditor {
    public static final ScreenLogger INSTANCE = new ScreenLogger();

    /** Logs an event with the screen's name as its parameter. */
    public static void logEvent(String event, int mask, String screenName) {
        INSTANCE.logEvent(event, screenName);
    }
}
