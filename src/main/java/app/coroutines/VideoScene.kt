// The video scene's effects and playback states.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** A launched effect's block: runs in the effect's coroutine. */
abstract class EffectBlock {
    abstract suspend fun run(scope: CoroutineScope): Any
}

/** Starts the player after the show delay; the content may show after the play delay too. */
class PlaybackStartEffect(val showDelay: Long, val playDelay: Long, val started: MutableStateValue,
        val delayElapsed: MutableStateValue, completion: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        delay(Effects.millis(showDelay))
        started.setValue(true)
        delay(Effects.millis(playDelay))
        delayElapsed.setValue(true)
        return Unit
    }
}

/** Loading that lasts past the progress duration once started counts as timed out. */
class LoadingTimeoutEffect(val isLoading: Boolean, val started: MutableStateValue, val timedOut: StateValue,
        completion: Any?, mask: Int) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        if (isLoading && started.getValue() == true) {
            delay(Effects.millis(VideoExplainerSceneKt.progressDuration))
            (timedOut as MutableStateValue).setValue(true)
        }
        return Unit
    }
}

/** Once the scrim has shown for the long delay, tells onOverlayShown. */
class OverlayCallbackEffect(val showScrim: Boolean, val onOverlayShown: Computation, completion: Any?, mask: Int) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        if (showScrim) {
            delay(Effects.millis(VideoExplainerSceneKt.longDelay))
            onOverlayShown.compute()
        }
        return Unit
    }
}

/** Sets firstFrameRendered once the player has rendered its first frame. */
class FirstFrameEffect(val player: VideoPlayer, val firstFrameRendered: StateValue, completion: Any?, mask: Int) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        player.firstFrame.first { it }
        (firstFrameRendered as MutableStateValue).setValue(true)
        return Unit
    }
}

/** Plays while the content is ready (and pauses when not), or copies the player's position and duration while it plays. */
class PlayerSyncEffect private constructor(val player: VideoPlayer, val flag: Boolean, val first: MutableStateValue,
        val second: MutableStateValue, val playback: Boolean) : EffectBlock() {
    constructor(ready: Boolean, player: VideoPlayer, seeking: MutableStateValue, paused: MutableStateValue, completion: Any?) :
            this(player, ready, seeking, paused, true)

    constructor(player: VideoPlayer, playing: Boolean, position: MutableStateValue, duration: MutableStateValue, completion: Any?) :
            this(player, playing, position, duration, false)

    override suspend fun run(scope: CoroutineScope): Any {
        if (playback) {
            if (flag) player.play() else player.pause()
            return Unit
        }
        while (true) {
            first.setValue(Constants(Effects.duration(player.position)))
            second.setValue(Constants(Effects.duration(player.duration)))
            if (!flag) return Unit
            delay(Effects.millis(VideoExplainerSceneKt.shortDelay))
        }
    }
}

/** Reports a scene when it becomes the one shown. */
class SceneIndexEffect(val index: Int?, val shown: MutableStateValue, completion: Any?, mask: Int) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        if (index != null && index != shown.getValue()) {
            shown.setValue(index)
            VideoExplainerSceneKt.videoPreview(0, index)
        }
        return Unit
    }
}

/** Copies the flow's values into state. */
class CollectEffect(val flow: DistinctFlow, val state: MutableStateValue) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope): Any {
        flow.collect { state.setValue(it) }
    }
}

/** A state flow that the player sets. */
class ValueFlow<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value)

/** A read-only view of a value flow; views of one flow are equal. */
class DistinctFlow(val source: ValueFlow<*>) : StateFlow<Any?> by source {
    override fun equals(other: Any?) = other is DistinctFlow && other.source === source
    override fun hashCode() = source.hashCode()
}

sealed class PlaybackState
object IdleState : PlaybackState()
object PreparingState : PlaybackState()
object ReadyState : PlaybackState()
object StalledState : PlaybackState()
object CompletedState : PlaybackState()
class FailedState(@JvmField val error: Throwable?) : PlaybackState()
