/*
 * One Tracker, made at class load and shared through a static field.
 */
package app.coroutines;

/** Holds the tracker. */
public final class TrackerHolder {
    public static final Tracker tracker = new Tracker();

    private TrackerHolder() {
    }
}
