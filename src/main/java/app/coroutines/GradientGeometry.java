package app.coroutines;

import android.graphics.PointF;
import android.util.LruCache;

/** Where a linear gradient at an angle starts and ends in a box. */
public final class GradientGeometry {
    /** Endpoints by width, height and angle. */
    public static final LruCache CACHE = new LruCache(16);

    /** Through the box's centre along the angle (degrees, 90 = top to bottom), corner to corner in reach. */
    public static ValuePair computeEndpoints(float width, float height, float angle) {
        String key = width + "," + height + "," + angle;
        ValuePair pair = (ValuePair) CACHE.get(key);
        if (pair == null) {
            double rad = Math.toRadians(angle);
            float dx = (float) Math.cos(rad), dy = (float) Math.sin(rad);
            float half = Math.abs(width / 2 * dx) + Math.abs(height / 2 * dy);
            pair = new ValuePair(new PointF(width / 2 - half * dx, height / 2 - half * dy),
                    new PointF(width / 2 + half * dx, height / 2 + half * dy));
            CACHE.put(key, pair);
        }
        return pair;
    }
}
