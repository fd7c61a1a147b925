package app.coroutines;

import android.graphics.Paint;
import android.view.View;

import java.util.List;

import kotlinx.coroutines.DisposableHandle;

/** Reads a state of the video scene (kind: 1 and 3 position, 2 paused, 4 duration, 5 player). */
public final class StateReader implements Computation {
    public final MutableStateValue state;
    public final int kind;

    public StateReader(MutableStateValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return state.getValue();
    }
}

/** Writes a state of the video scene (2 position, 3 seeking); 4 is the effect that clears it when it leaves. */
final class StateWriter implements RequestContext {
    final MutableStateValue state;
    final int kind;

    StateWriter(MutableStateValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object configure(Object value) {
        if (kind == 4) return (DisposableHandle) () -> state.setValue(null);
        state.setValue(value);
        return CompletedResult.INSTANCE;
    }
}

/** The index of the scene at the current position. */
final class SceneIndexCalculation implements Computation {
    final List sceneStartTimes;
    final MutableStateValue position;

    SceneIndexCalculation(int kind, List sceneStartTimes, MutableStateValue position) {
        this.sceneStartTimes = sceneStartTimes;
        this.position = position;
    }

    @Override
    public Object compute() {
        return VideoExplainerSceneKt.lastIndexAtOrBefore(((Constants) position.getValue()).value, sceneStartTimes);
    }
}

/** Sets a layer's alpha (on its Paint) from the animated alpha (kind 3 progress bar, 4 cover, 5 scrim). */
final class AlphaLayerLambda implements RequestContext {
    final StateValue alpha;
    final int kind;

    AlphaLayerLambda(StateValue alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object configure(Object layer) {
        ((Paint) layer).setAlpha(Math.round(255 * (Float) alpha.getValue()));
        return CompletedResult.INSTANCE;
    }
}

/** Keeps the screen on while no scrim shows, until it leaves. */
final class ViewScrimEffect implements RequestContext {
    final View view;
    final boolean showScrim;

    ViewScrimEffect(View view, boolean showScrim, int kind) {
        this.view = view;
        this.showScrim = showScrim;
    }

    @Override
    public Object configure(Object scope) {
        view.setKeepScreenOn(!showScrim);
        return (DisposableHandle) () -> view.setKeepScreenOn(false);
    }
}

/** The player's view: makes the player once, sets it in the state and hands it to onPlayerCreated. */
final class PlayerViewContent implements SuspendFunction {
    final RequestContext onPlayerCreated;
    final MutableStateValue player;

    PlayerViewContent(int kind, RequestContext onPlayerCreated, MutableStateValue player) {
        this.onPlayerCreated = onPlayerCreated;
        this.player = player;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.rememberedValue() == ComposerDefaults.Empty) {
            VideoPlayer created = new VideoPlayer();
            c.updateRememberedValue(created);
            player.setValue(created);
            onPlayerCreated.configure(created);
        }
        return CompletedResult.INSTANCE;
    }
}
