/*
 * Handles taps on the video overlay to jump between scenes. Each tap reads the current position
 * and finds the scene it falls in. It then steps one scene back or forward, clamped to the list's
 * ends, and seeks the player to that scene's start time in milliseconds. The seeking flag is
 * raised before the seek and lowered after it.
 */
package app.coroutines;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/** Taps on the video: the left third seeks to the previous scene's start, the rest to the next one's. */
public final class ClickableOverlayHandler implements PointerInputEventHandler {
    public final Computation player;
    public final List sceneStartTimes;
    public final Computation position;
    public final RequestContext onSeekingChanged;
    public final RequestContext onSeekToPosition;
    public final Computation paused;

    public ClickableOverlayHandler(Computation player, List sceneStartTimes, Computation position,
            RequestContext onSeekingChanged, RequestContext onSeekToPosition, Computation paused) {
        this.player = player;
        this.sceneStartTimes = sceneStartTimes;
        this.position = position;
        this.onSeekingChanged = onSeekingChanged;
        this.onSeekToPosition = onSeekToPosition;
        this.paused = paused;
    }

    @Override
    public void onTap(float x, float width) {
        // Taps do nothing while paused or when there are no scenes, so the clamping below always
        // has at least one index to work with.
        if ((Boolean) paused.compute() || sceneStartTimes.isEmpty()) return;
        int index = VideoExplainerSceneKt.lastIndexAtOrBefore(((Constants) position.compute()).value, sceneStartTimes);
        // Example with three scenes and a position in scene 1: a tap with x below width/3 gives
        // max(0, 0) = 0, and any other tap gives min(2, 2) = 2. From scene 0, a left tap stays at
        // 0.
        index = x < width / 3 ? Math.max(index - 1, 0) : Math.min(index + 1, sceneStartTimes.size() - 1);
        Constants start = (Constants) sceneStartTimes.get(index);
        // The seeking callback is set to true before the seek and to false after it, so listeners
        // treat the position change as a seek.
        onSeekingChanged.configure(true);
        onSeekToPosition.configure(start);
        ((VideoPlayer) player.compute()).seekTo((long) Constants.toDouble(start.value, DurationUnit.MILLISECONDS));
        onSeekingChanged.configure(false);
    }
}
