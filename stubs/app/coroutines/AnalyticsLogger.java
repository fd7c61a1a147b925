// Stand-in for the app's analytics (Firebase Analytics): events go to the log and to the recording service (ScreenLogger); nothing is sent.
package app.coroutines;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsLogger {
    public static void logEvent(Bundle params, String event) {
        Log.i("Analytics", event + " " + params);
        ScreenLogger.INSTANCE.logEvent(event, String.valueOf(params));
    }
}
