package app.coroutines;

import android.os.VibrationEffect;

/** Builds a haptic composition: each animate adds one primitive (scale, primitive id, delay in ms). */
public final class CurveAnimator {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();

    public void animate(float scale, int primitive, int delay) {
        this.composition.addPrimitive(primitive, scale, delay);
    }
}
