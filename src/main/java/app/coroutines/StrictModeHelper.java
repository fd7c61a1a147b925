/*
 * Static helper that passes a StrictMode VM policy builder to permitUnsafeIntentLaunch and returns
 * what that call returns.
 */
package app.coroutines;

import android.os.StrictMode;

public abstract class StrictModeHelper {

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(
        StrictMode.VmPolicy.Builder builder
    ) {
        return builder.permitUnsafeIntentLaunch();
    }

}
