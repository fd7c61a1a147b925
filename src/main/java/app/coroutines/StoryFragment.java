package app.coroutines;

import android.content.Context;
import android.view.View;

import bitpit.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.ArrayList;
import java.util.List;

/** The value explainer's story: shows the video scene of its config, one scene per key. */
public class StoryFragment extends ScreenFragment {
    public static final Companion Companion = new Companion();
    /** The delays before the scene shows and plays, unless launched standalone. */
    public static final long DEFAULT_TOP_OFFSET = VideoExplainerSceneKt.mediumDelay;
    public static final long DEFAULT_BOTTOM_OFFSET = VideoExplainerSceneKt.longDelay;
    /** The scene's colour behind the video (ARGB). */
    public static final long BACKGROUND = 0xFF000000L;
    public ValueExplainerConfig config = new ValueExplainerConfig();
    public boolean finished;

    /** The scene start times: one scene per key, each progressDuration long. */
    public List<Constants> scenes() {
        List<Constants> starts = new ArrayList<>();
        for (int i = 0; i < config.getKeys().size(); i++) {
            starts.add(new Constants(Effects.duration(i * Effects.millis(VideoExplainerSceneKt.progressDuration))));
        }
        return starts;
    }

    @Override
    public View onCreateView(Context context) {
        ComposeHost host = new ComposeHost(context);
        host.setContent(new StoryLaunchStep(scenes(), BACKGROUND, this, config));
        return host;
    }

    public void finishStory() {
        finished = true;
    }

    public static final class Companion {
    }
}

/** Hands the story's video to the player once it is made. */
final class StoryLambda implements RequestContext {
    final StoryFragment fragment;
    final ValueExplainerConfig config;

    StoryLambda(int kind, StoryFragment fragment, ValueExplainerConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public Object configure(Object player) {
        ((VideoPlayer) player).setSource(String.join(",", config.getKeys()));
        return CompletedResult.INSTANCE;
    }
}

/** The fragment's finishStory, as a function. */
final class FinishStoryReference implements Computation {
    final StoryFragment receiver;

    FinishStoryReference(int arity, StoryFragment receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object compute() {
        receiver.finishStory();
        return CompletedResult.INSTANCE;
    }
}
