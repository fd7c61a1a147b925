package app.coroutines;

import android.content.Context;

/** The context whose sensors tell whether the device folds. */
public final class SensorHolder extends ContextHolder {
    public SensorHolder(Context context) {
        super(context);
    }
}
