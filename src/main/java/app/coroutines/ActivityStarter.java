/*
 * Starts an activity from whatever context is given, passing the options bundle straight to
 * startActivity.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts activities from a context. */
public final class ActivityStarter {
    public static void start(Intent intent, Context context, Bundle options) {
        context.startActivity(intent, options);
    }
}
