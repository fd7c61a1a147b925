package app.coroutines;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hears the window layout of one activity on its executor; lastState is the layout it was last told. */
public final class ActivityListener {
    public final Activity activity;
    public final Executor executor;
    public final Consumer<ActivityState> callback;
    public ActivityState lastState;

    public ActivityListener(Activity activity, Executor executor, Consumer<ActivityState> callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }
}
