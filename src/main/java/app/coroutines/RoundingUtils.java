/*
 * Delegates to Kotlin's roundToInt: halves round up (2.5f gives 3), and NaN throws.
 */
package app.coroutines;

/** Kotlin's roundToInt. */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
