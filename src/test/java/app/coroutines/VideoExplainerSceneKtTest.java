/*
 * Drives the value-explainer story composed by StoryFragment inside a ComposeHost on HomeActivity,
 * advancing the main looper clock through its delays. After 300 ms the player is made behind a
 * cover, and after another 800 ms a spinner shows if it is still loading. The cover goes once the
 * first frame arrives, taps seek between scenes, and completion shows a scrim before the story
 * finishes. A standalone launch is also checked timing out into the scrim, and two helpers are
 * tested directly. The helpers read composed modifier elements and the composer's slot tree.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import bitpit.launcher.onboarding.value_explainer.ValueExplainerConfig;
import bitpit.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoExplainerSceneKtTest {
    static void idle(long millis) {
        // idleFor advances the looper's clock, running delayed work posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many layers of the kind are composed (4 the cover, 5 the scrim). */
    static long layers(ComposeHost host, int kind) {
        return host.elements(GraphicsLayerElement.class).stream().map(e -> ((GraphicsLayerElement) e).block)
                .filter(b -> b instanceof AlphaLayerLambda && ((AlphaLayerLambda) b).kind == kind).count();
    }

    /** How far each progress segment is filled. */
    static List<Float> fills(ComposeHost host) {
        List<Float> fills = new ArrayList<>();
        // Direction 2 SizeSpecs carry width fractions; the first match is dropped, leaving the
        // three segment fills checked below.
        for (Modifier m : host.elements(SizeSpec.class)) if (((SizeSpec) m).direction == 2) fills.add(((SizeSpec) m).fraction);
        return fills.subList(1, fills.size());
    }

    static VideoPlayer player(Composer.Group group) {
        // Searches slots depth first and returns null until the player has been composed.
        for (Object slot : group.slots) if (slot instanceof VideoPlayer) return (VideoPlayer) slot;
        for (Composer.Group child : group.children) if (player(child) != null) return player(child);
        return null;
    }

    static void tap(ComposeHost host, float x) {
        // Sends an ACTION_UP at x with y 10, then idles 100 ms so the seek is composed.
        host.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10, 0));
        idle(100);
    }

    static StoryFragment story() {
        StoryFragment story = new StoryFragment();
        story.config = new ValueExplainerConfig(List.of("apps", "search", "focus"));
        return story;
    }

    @Test
    public void storyShowsCoverSpinnerAndProgressAndSeeksOnTap() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing first means events holds only the scene logs this story emits.
        PreviewHelper.defaultInstance.events.clear();
        StoryFragment story = story();
        ComposeHost host = (ComposeHost) story.onCreateView(activity);
        activity.addContentView(host, new ViewGroup.LayoutParams(300, 600));
        idle(0);
        // Nothing is composed into a player before the 300 ms show delay passes.
        assertEquals(null, player(host.composer.root));
        idle(300); // the show delay: the player is made and loads behind the cover
        VideoPlayer player = player(host.composer.root);
        assertEquals("apps,search,focus", player.source);
        assertEquals(1, layers(host, 4));
        assertTrue(host.elements(LoadingIndicators.class).isEmpty());
        idle(800); // the play delay: still loading, so the spinner shows
        assertEquals(1, host.elements(LoadingIndicators.class).size());
        // Ready with a 15 000 ms duration hides the spinner, but the cover stays until firstFrame
        // is set.
        player.report(ReadyState.INSTANCE, 15000);
        idle(100);
        assertTrue(host.elements(LoadingIndicators.class).isEmpty());
        assertEquals(1, layers(host, 4)); // no first frame yet
        assertTrue(host.elements(PointerInputElement.class).isEmpty());
        player.firstFrame.setValue(true);
        idle(100);
        assertEquals(0, layers(host, 4));
        assertTrue(player.playWhenReady);
        assertEquals(List.of("video:value_explainer_scene_1@0"), PreviewHelper.defaultInstance.events);

        player.position = 6000; // scenes start at 0, 5 and 10 s
        idle(100);
        // At 6000 ms, scene one is full, scene two is (6000 − 5000) / 5000 = 0.2 filled, and scene
        // three is empty.
        assertEquals(List.of(1f, 0.2f, 0f), fills(host));
        // A tap at x 250, on the right of the 300 wide host, jumps to the next scene start at 10
        // 000 ms, filling scene two.
        tap(host, 250);
        assertEquals(10000, player.position);
        assertEquals(List.of(1f, 1f, 0f), fills(host));
        assertEquals(List.of("video:value_explainer_scene_1@0", "video:value_explainer_scene_2@0",
                "video:value_explainer_scene_3@0"), PreviewHelper.defaultInstance.events);
        // A tap at x 20, on the left, moves back to the previous scene start at 5000 ms.
        tap(host, 20);
        assertEquals(5000, player.position);

        // Completion shows the scrim layer, kind 5, and the story is marked finished only after a
        // further 800 ms.
        player.report(CompletedState.INSTANCE, 15000); // the scrim shows, then the story finishes
        idle(100);
        assertEquals(1, layers(host, 5));
        assertFalse(story.finished);
        idle(800);
        assertTrue(story.finished);
    }

    @Test
    public void standaloneStoryLoadsAtOnceAndTimesOutIntoTheScrim() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StoryFragment story = story();
        story.arguments = new Bundle();
        // The standalone flag makes the spinner appear within 100 ms. With no ready report, after
        // 5000 ms the spinner gives way to the scrim.
        story.arguments.putBoolean("argument_was_launched_as_standalone", true);
        ComposeHost host = (ComposeHost) story.onCreateView(activity);
        idle(100);
        assertEquals(1, host.elements(LoadingIndicators.class).size());
        idle(5000);
        assertTrue(host.elements(LoadingIndicators.class).isEmpty());
        assertEquals(1, layers(host, 5));
        idle(800);
        assertTrue(story.finished);
    }

    @Test
    public void lastIndexAtOrBeforeAndSceneTag() {
        List<Constants> starts = List.of(new Constants(Effects.duration(0)), new Constants(Effects.duration(2000)),
                new Constants(Effects.duration(5000)));
        // 3000 lies between the starts 2000 and 5000, so index 1; an exact start of 5000 gives 2.
        // A time before the first start, an empty list and a single start all give 0.
        assertEquals(1, VideoExplainerSceneKt.lastIndexAtOrBefore(Effects.duration(3000), starts));
        assertEquals(2, VideoExplainerSceneKt.lastIndexAtOrBefore(Effects.duration(5000), starts));
        assertEquals(0, VideoExplainerSceneKt.lastIndexAtOrBefore(Effects.duration(-1), starts));
        assertEquals(0, VideoExplainerSceneKt.lastIndexAtOrBefore(Effects.duration(3000), List.of()));
        assertEquals(0, VideoExplainerSceneKt.lastIndexAtOrBefore(Effects.duration(3000), starts.subList(0, 1)));
        // Scene tags are one based, so index 0 gives suffix 1 and index 11 gives 12.
        assertEquals("value_explainer_scene_1", VideoExplainerSceneKt.sceneTag(0));
        assertEquals("value_explainer_scene_12", VideoExplainerSceneKt.sceneTag(11));
    }
}
