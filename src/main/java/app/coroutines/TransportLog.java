package app.coroutines;

import android.util.Log;

/** Debug log of the telemetry runtime. */
public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
