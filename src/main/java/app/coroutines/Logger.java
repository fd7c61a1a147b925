/*
 * Writes info, warning and error entries under the Launcher tag. The two report methods log
 * nothing and throw IllegalStateException with the message instead.
 */
package app.coroutines;

import android.util.Log;

/** The launcher's log, and the failures that it reports by throwing. */
public final class Logger {
    public static final Logger instance = new Logger();
    static final String TAG = "Launcher";

    public void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(Throwable error, String message) {
        Log.w(TAG, message, error);
    }

    public static void error(Throwable error) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportMissingValue(String message) {
        throw new IllegalStateException(message);
    }
}
