package app.coroutines

import bitpit.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** A job of the arcade game: run is its body, started in the coroutine that it is launched in. */
abstract class ArcadeJob : SuspendFunction {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Moves the game's progress from start to end in stage, one step a frame. */
open class ArcadeAnimationJob(
    @JvmField val dialog: ArcadeGameDialog, @JvmField val stage: Int, @JvmField val start: Float,
    @JvmField val end: Float, completion: Any?, @JvmField val frames: Int = 12,
) : ArcadeJob() {
    constructor(dialog: ArcadeGameDialog, stage: Int, start: Float, end: Float, completion: Any?) :
        this(dialog, stage, start, end, completion, 12)

    override suspend fun run() {
        for (frame in 1..frames) {
            delay(16)
            ArcadeGameDialog.`setState$default`(dialog, stage, start + (end - start) * frame / frames, 4)
        }
    }
}

/** The game-over animation: stage 5 runs from 0 to 1 in the given frames. */
class ArcadeScoreJob(dialog: ArcadeGameDialog, completion: Any?, frames: Int) :
    ArcadeAnimationJob(dialog, 5, 0f, 1f, completion, frames)

/** Shows the result of a game over: a new high score or not, and the text that tells of it. */
class ArcadeResultJob(
    @JvmField val newHighScore: Boolean, @JvmField val dialog: ArcadeGameDialog, @JvmField val score: Int,
    @JvmField val text: String, completion: Any?,
) : ArcadeJob() {
    override suspend fun run() {
        val builder = DialogBuilder(dialog.activity)
        builder.setTitle(dialog.context.getText(if (newHighScore) R.string.arcade_game_dialog_new_high_score_title else R.string.arcade_game_dialog_game_over_title))
        DialogBuilder.`setMessage$default`(builder, text, 6)
        DialogBuilder.addButton(builder, dialog.context.getText(R.string.button_okay), null, false, false, null, 126)
        builder.show()
    }
}
