package app.coroutines

import java.time.Instant
import java.time.ZoneId
import kotlin.time.Duration
import kotlin.time.toDuration

/** Makes kotlin.time durations; Java holds them as their raw long value. */
object Durations {
    @JvmStatic @JvmName("of")
    fun of(value: Long, unit: DurationUnit): Duration = value.toDuration(unit.unit)

    @JvmStatic @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = of(value, unit)

    @JvmStatic @JvmName("ofFractional")
    fun ofFractional(value: Double, unit: DurationUnit): Duration = value.toDuration(unit.unit)

    /** Compose's graphicsLayer: the content drawn in a layer that block sets. */
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: RequestContext): Modifier = modifier.then(GraphicsLayerElement(block, null))

    /** Compose's clip: the content clipped to shape. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Any, mask: Int): Modifier = modifier.then(GraphicsLayerElement(null, shape))
}

/** A boxed duration (its raw long value), and the duration arithmetic that the given code calls on raw values. */
class Constants(@JvmField val value: Long) {
    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic @JvmName("compare")
        fun compare(a: Duration, b: Duration): Int = a.compareTo(b)

        @JvmStatic @JvmName("subtract")
        fun subtract(a: Duration, b: Duration): Duration = a - b

        /** The unit a duration is kept in: nanoseconds up to about 146 years, milliseconds beyond. */
        @JvmStatic @JvmName("unitOf")
        fun unitOf(d: Duration): DurationUnit =
            if (d.isFinite() && d.absoluteValue.inWholeNanoseconds < Long.MAX_VALUE / 2) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS

        @JvmStatic @JvmName("toDouble")
        fun toDouble(d: Duration, unit: DurationUnit): Double = d.toDouble(unit.unit)

        /** The start of the local day that the epoch milliseconds fall on. */
        @JvmStatic
        fun startTime(timestamp: Long): Long {
            val zone = ZoneId.systemDefault()
            return Instant.ofEpochMilli(timestamp).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
        }
    }
}

/** Animation specs made from durations. */
object AnimationSpecs {
    /** Compose's tween; mask bit 2 takes no delay and bit 4 the standard easing. */
    @JvmStatic @JvmName("tween")
    fun tween(duration: Duration, delay: Duration, easing: Easing?, mask: Int): AnimationSpec =
        AnimationSpec(duration.inWholeMilliseconds, if (mask and 2 != 0) 0L else delay.inWholeMilliseconds,
            if (mask and 4 != 0 || easing == null) Easing.STANDARD else easing)
}
