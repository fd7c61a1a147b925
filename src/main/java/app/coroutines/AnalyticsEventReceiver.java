package app.coroutines;

import android.os.Bundle;

/** Takes analytics events: their parameters and name. */
public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
