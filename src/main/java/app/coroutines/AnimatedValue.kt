package app.coroutines

import kotlinx.coroutines.delay

/** An animated float (Compose's Animatable): it snaps or moves to a target, its play time stretched by the duration scale. */
class AnimatedValue(@JvmField @Volatile var value: Float) : Fraction {
    override fun getFraction(): Any = value

    suspend fun snapTo(target: Float) {
        value = target
    }

    companion object {
        /** Moves the value to target along spec, a frame every 16 ms. */
        @JvmStatic
        suspend fun animateTo(animated: AnimatedValue, target: Float, spec: AnimationSpec) {
            val start = animated.value
            val begin = System.nanoTime()
            while (true) {
                val played = ((System.nanoTime() - begin) / 1_000_000 / AnimationSettings.durationScale).toLong()
                animated.value = spec.valueAt(played, start, target)
                if (played >= spec.delayMillis + spec.durationMillis) return
                delay(16)
            }
        }
    }
}

/** Makes animated values. */
object Animatables {
    @JvmStatic
    fun create(initial: Float) = AnimatedValue(initial)
}
