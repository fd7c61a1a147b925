/*
 * Renders the video story scene as a composable body. It derives top and bottom offsets from the
 * fragment's launch arguments and remembers a story action and a finish action across
 * recompositions. It then passes these, with the stories and timestamp, to renderVideoScene, and
 * skips the group when the composer reports nothing to execute.
 */
package app.coroutines;

import android.os.BaseBundle;

import bitpit.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.List;

public final class StoryLaunchStep implements SuspendFunction {
    public final List stories;
    public final long timestamp;
    public final StoryFragment fragment;
    public final ValueExplainerConfig explainerConfig;

    public StoryLaunchStep(List stories, long timestamp, StoryFragment fragment, ValueExplainerConfig explainerConfig) {
        this.stories = stories;
        this.timestamp = timestamp;
        this.fragment = fragment;
        this.explainerConfig = explainerConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low bits of changed drive skipping: for changed 2, (2 & 3) == 2, so the second
        // argument is false and the composer may skip to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BaseBundle bundle = this.fragment.arguments;
            // Offsets are zero only when the arguments bundle exists and flags a standalone
            // launch; a null bundle keeps the default offsets.
            long topOffset = (bundle == null || !bundle.getBoolean("argument_was_launched_as_standalone")) ? StoryFragment.DEFAULT_TOP_OFFSET : 0L;
            BaseBundle bundle2 = this.fragment.arguments;
            long bottomOffset = (bundle2 == null || !bundle2.getBoolean("argument_was_launched_as_standalone")) ? StoryFragment.DEFAULT_BOTTOM_OFFSET : 0L;
            // Callbacks are remembered and only rebuilt when their inputs change
            boolean inputsChanged = composer.changed(this.fragment) | composer.changed(this.explainerConfig);
            Object storyAction = composer.rememberedValue();
            if (inputsChanged || storyAction == ComposerSlots.EMPTY) {
                storyAction = new StoryLambda(16, this.fragment, this.explainerConfig);
                composer.updateRememberedValue(storyAction);
            }
            // The finish action depends only on the fragment, so a change to explainerConfig alone
            // keeps the remembered reference. The two remember steps must keep this order so that
            // each reads its own slot.
            boolean fragmentChanged = composer.changed(this.fragment);
            Object finishAction = composer.rememberedValue();
            if (fragmentChanged || finishAction == ComposerSlots.EMPTY) {
                finishAction = new FinishStoryReference(0, this.fragment, StoryFragment.class, "finishStory", "finishStory()V", 0, 0, 11);
                composer.updateRememberedValue(finishAction);
            }
            VideoExplainerSceneKt.renderVideoScene(this.stories, this.timestamp, topOffset, bottomOffset, (RequestContext) storyAction, (Computation) finishAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return CompletedResult.INSTANCE;
    }
}
