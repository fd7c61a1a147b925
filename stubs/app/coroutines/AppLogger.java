// Stand-in for Play services' measurement log: lines go to Android's log.
package app.coroutines;

import android.util.Log;

/** The measurement service's log: a warning and an error channel. */
public final class AppLogger {
    public final Channel warnChannel = new Channel(Log.WARN);
    public final Channel errorChannel = new Channel(Log.ERROR);

    /** A value as it goes into the log. */
    public static String redact(Object value) {
        return String.valueOf(value);
    }

    /** Logs at one priority. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object first, Object second) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }

        public void logDetailed(String message, Object first, Object second, Object third) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
