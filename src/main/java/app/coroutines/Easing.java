package app.coroutines;

/** Shapes an animation's fraction of time into its fraction of change. */
public interface Easing {
    /** Material's standard curve, the default of a tween. */
    Easing STANDARD = cubic(0.4f, 0.0f, 0.2f, 1.0f);

    float transform(float fraction);

    /** The cubic Bezier curve from (0, 0) to (1, 1) through the two control points. */
    static Easing cubic(float x1, float y1, float x2, float y2) {
        return fraction -> {
            if (fraction <= 0f || fraction >= 1f) {
                return fraction;
            }
            float low = 0f, high = 1f, t = fraction;
            for (int i = 0; i < 24; i++) {
                t = (low + high) / 2;
                if (bezier(x1, x2, t) < fraction) {
                    low = t;
                } else {
                    high = t;
                }
            }
            return bezier(y1, y2, t);
        };
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
