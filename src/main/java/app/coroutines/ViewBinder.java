package app.coroutines;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/** A haptic effect, played through the vibrator of the view that it is bound to. */
public final class ViewBinder {
    public final VibrationEffect effect;

    public ViewBinder(VibrationEffect effect) {
        this.effect = effect;
    }

    public void bind(View view) {
        if (view != null) view.getContext().getSystemService(Vibrator.class).vibrate(effect);
    }
}
