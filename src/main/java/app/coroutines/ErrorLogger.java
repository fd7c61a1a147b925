package app.coroutines;

import android.util.Log;

/** Logs an error that the caller goes on from. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error) {
        Log.e("Launcher", "error", error);
    }
}
