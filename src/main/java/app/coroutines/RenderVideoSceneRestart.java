/*
 * Restart lambdas for the video explainer scene's composables. Each one holds the arguments of one
 * composable call. When invoked with a composer, it calls the same composable again with those
 * arguments and its change flags with bit 0 set. Each returns the completed result.
 */
package app.coroutines;

import java.util.List;

/** Runs renderVideoScene again with its arguments (its restart group's lambda). */
public final class RenderVideoSceneRestart implements SuspendFunction {
    /**
     * The arguments of the renderVideoScene call, stored in the order the call takes them.
     */
    public final List sceneStartTimes;
    public final long backgroundColor, showDelay, playDelay;
    public final RequestContext onPlayerCreated;
    public final Computation onOverlayShown;
    public final int changed;

    public RenderVideoSceneRestart(List sceneStartTimes, long backgroundColor, long showDelay, long playDelay,
            RequestContext onPlayerCreated, Computation onOverlayShown, int changed) {
        this.sceneStartTimes = sceneStartTimes;
        this.backgroundColor = backgroundColor;
        this.showDelay = showDelay;
        this.playDelay = playDelay;
        this.onPlayerCreated = onPlayerCreated;
        this.onOverlayShown = onOverlayShown;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest bit of the change flags; for example, changed 6 becomes 7,
        // and 7 stays 7.
        VideoExplainerSceneKt.renderVideoScene(sceneStartTimes, backgroundColor, showDelay, playDelay, onPlayerCreated,
                onOverlayShown, (Composer) composer, changed | 1);
        return CompletedResult.INSTANCE;
    }
}

/**
 * Restart lambda for clickableOverlay; its constructor takes the arguments in the call's order,
 * with isSeeking last.
 */
final class ClickableOverlayRestart implements SuspendFunction {
    final List sceneStartTimes;
    final Computation currentPosition, duration, isSeeking;
    final RequestContext onSeekToPosition, onSeekingChanged;
    final int changed;

    ClickableOverlayRestart(List sceneStartTimes, Computation currentPosition, Computation duration,
            RequestContext onSeekToPosition, RequestContext onSeekingChanged, Computation isSeeking, int changed) {
        this.sceneStartTimes = sceneStartTimes;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.onSeekToPosition = onSeekToPosition;
        this.onSeekingChanged = onSeekingChanged;
        this.isSeeking = isSeeking;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Re-runs clickableOverlay with the stored arguments and the changed flags with bit 0 set.
        VideoExplainerSceneKt.clickableOverlay(sceneStartTimes, currentPosition, duration, onSeekToPosition,
                onSeekingChanged, isSeeking, (Composer) composer, changed | 1);
        return CompletedResult.INSTANCE;
    }
}

/**
 * Restart lambda for sceneIndexLabel, which holds only the index and the change flags.
 */
final class SceneIndexRestart implements SuspendFunction {
    /**
     * The index is a boxed Integer, passed through as it is, including null.
     */
    final Integer index;
    final int changed;

    SceneIndexRestart(Integer index, int changed, int kind) {
        this.index = index;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The same restart rule as the other lambdas: changed | 1 goes to the composable.
        VideoExplainerSceneKt.sceneIndexLabel(index, (Composer) composer, changed | 1);
        return CompletedResult.INSTANCE;
    }
}

/**
 * Restart lambda for progressIndicators, holding the scene start times, the position and duration
 * computations, and a modifier.
 */
final class ProgressIndicatorsRestart implements SuspendFunction {
    final List sceneStartTimes;
    final Computation currentPosition, duration;
    final Modifier modifier;
    final int changed;

    ProgressIndicatorsRestart(List sceneStartTimes, Computation currentPosition, Computation duration, Modifier modifier,
            int changed, int kind) {
        this.sceneStartTimes = sceneStartTimes;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Calls progressIndicators again with the same values and composer, with bit 0 of changed
        // set.
        VideoExplainerSceneKt.progressIndicators(sceneStartTimes, currentPosition, duration, modifier, (Composer) composer,
                changed | 1);
        return CompletedResult.INSTANCE;
    }
}
