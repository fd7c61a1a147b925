package app.coroutines;

import android.content.Context;
import android.os.Vibrator;

/** Plays haptic compositions on the device's vibrator: run builds one (kind 1: a tap's) and plays it. */
public final class ActionSource implements ActionRunner {
    public final Context context;

    public ActionSource(Context context) {
        this.context = context;
    }

    @Override
    public Object run(int kind, ActionFunction build) {
        CurveAnimator animator = new CurveAnimator();
        build.invoke(animator);
        context.getSystemService(Vibrator.class).vibrate(animator.composition.compose());
        return CompletedResult.INSTANCE;
    }
}
