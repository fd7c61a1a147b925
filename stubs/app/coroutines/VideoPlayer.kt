// Stand-in for the video player: it plays nothing and reports what it is told.
package app.coroutines

/**
 * The video player: a stand-in that plays nothing. It reports the state, position (ms), duration (ms)
 * and first frame that it is told, and plays once it is ready and asked to.
 */
class VideoPlayer : kotlinx.coroutines.DisposableHandle, TimerState {
    @JvmField val stateFlow = ValueFlow<PlaybackState>(IdleState)
    @JvmField val playingFlow = ValueFlow(false)
    @JvmField val firstFrame = ValueFlow(false)
    @JvmField var source: String? = null
    @JvmField var position = 0L
    @JvmField var duration = 0L
    @JvmField var playWhenReady = false

    fun setSource(uri: String?) {
        source = uri
        stateFlow.value = PreparingState
    }

    override fun play() {
        playWhenReady = true
        playingFlow.value = stateFlow.value == ReadyState
    }

    fun pause() {
        playWhenReady = false
        playingFlow.value = false
    }

    fun seekTo(positionMs: Long) {
        position = positionMs
    }

    /** Told: the new state, and the duration once it is known. */
    fun report(state: PlaybackState, durationMs: Long) {
        stateFlow.value = state
        duration = durationMs
        playingFlow.value = playWhenReady && state == ReadyState
    }

    /** Command 16 (the current media item) once a source is set. */
    override fun hasFlag(command: Int) = command == 16 && source != null

    override fun getDuration() = if (stateFlow.value == IdleState || stateFlow.value == PreparingState) -9223372036854775807L else duration

    override fun sleep(positionMs: Long) = seekTo(positionMs)

    override fun dispose() {
        pause()
        stateFlow.value = IdleState
    }
}
