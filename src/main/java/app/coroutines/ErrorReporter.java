/*
 * Writes handled errors to the Android log under one tag, and throws IllegalArgumentException when
 * an argument check fails.
 */
package app.coroutines;

import android.util.Log;

/** Reports errors that the code handles, to the log. */
public final class ErrorReporter {

    public static void report(Throwable error) {
        // A null message becomes the text "null" through String.valueOf.
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }

    public static void reportError(Throwable error, String message) {
        Log.e("ErrorReporter", message, error);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
