package app.coroutines;

import android.util.Log;

/** Logs failures that the code goes on after. */
public final class Logs {

    public static void logException(Throwable error) {
        Log.w("Logs", error);
    }
}
