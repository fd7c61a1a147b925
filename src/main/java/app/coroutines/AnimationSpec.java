package app.coroutines;

/** A tween: after delayMillis a value moves to its target over durationMillis, shaped by easing. */
public final class AnimationSpec {
    public final long durationMillis;
    public final long delayMillis;
    public final Easing easing;

    public AnimationSpec(long durationMillis, long delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    /** The value playTimeMillis after the start of a move from start to end. */
    public float valueAt(long playTimeMillis, float start, float end) {
        long time = Math.max(0L, playTimeMillis - delayMillis);
        float fraction = durationMillis <= 0L ? 1f : Math.min(1f, (float) time / durationMillis);
        return start + (end - start) * easing.transform(fraction);
    }
}
