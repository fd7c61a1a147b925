package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/** A step that waits, for at most delayMillis, until its suspender is done, then tells its callback. */
class OuterScope(val suspender: StepSuspender, val callback: ResumeCallback) {
    companion object {
        @JvmStatic
        var delayMillis = 10_000L
    }
}

/** Suspends until what it waits for is done. */
fun interface StepSuspender {
    suspend fun invokeSuspender()
}

/** Told when a step goes on. */
fun interface ResumeCallback {
    fun onResume()
}

object TimerUtil {
    /** Runs the block; it is cancelled with a TimeoutCancellationException once millis have passed. */
    suspend fun <T> delay(millis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(millis, block)
}
