/*
 * Rounds densities to int with Kotlin's roundToInt, which throws on NaN.
 */
package app.coroutines;

/** Rounding of densities. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int toInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
