package app.coroutines;

import android.os.Build;

/** What the device's Android version offers. */
public final class Versions {
    /** Notification.FLAG_BUBBLE (API 29). */
    public static final boolean HAS_FLAG_SUPPORT = Build.VERSION.SDK_INT >= 29;

    private Versions() {
    }
}
