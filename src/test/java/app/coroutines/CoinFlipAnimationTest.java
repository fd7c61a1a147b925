/*
 * Drives coinFlipAnimation on a coroutine scope that posts to the main looper, then steps that
 * looper one task at a time to watch which drawable the ImageView holds. The test checks the flip
 * counter stored in SharedPreferences. It also checks that the shown faces alternate between two
 * drawables, one of them a FaceText showing the count. Finally it checks that cancelling the job
 * stops further frames and that a new launch adds one to the count.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.drawable.Drawable;
import android.os.*;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoinFlipAnimationTest {
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences("flip", 0);
    final ImageView view = new ImageView(context);
    /**
     * Dispatching through Handler.post means no animation step runs until the test runs the shadow
     * main looper.
     */
    final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));

    Job flip() {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> CoinFlipAnimationKt.coinFlipAnimation(s, prefs, 0xFFFF0000, new RandomSource(), view, c));
    }

    /** Runs the main looper's tasks (each frame one) for about millis, listing the faces shown. */
    List<Drawable> run(long millis) {
        List<Drawable> faces = new ArrayList<>();
        long end = SystemClock.uptimeMillis() + millis;
        // Ends as soon as nothing is queued, for example after the job is cancelled, or once
        // uptime reaches the end.
        while (!looper.isIdle() && SystemClock.uptimeMillis() < end) {
            looper.runOneTask();
            // A face is recorded only when the drawable differs from the last one listed, so
            // repeated frames showing the same face count once.
            if (faces.isEmpty() || faces.get(faces.size() - 1) != view.getDrawable()) faces.add(view.getDrawable());
        }
        return faces;
    }

    @Test
    public void eachFlipCountsAndTheFacesAlternateUntilCancelled() {
        Job job = flip();
        List<Drawable> faces = run(1500);
        assertEquals(1, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
        assertTrue(faces.size() >= 5);
        assertNotSame(faces.get(1), faces.get(2));
        // From index 1 on, each face equals the one two places before, so exactly two faces
        // alternate.
        for (int i = 3; i < faces.size(); i++) assertSame(faces.get(i - 2), faces.get(i));
        // Whichever of the two alternating faces is the FaceText shows the count, which is 1 after
        // the first flip.
        assertEquals("1", ((FaceText) (faces.get(1) instanceof FaceText ? faces.get(1) : faces.get(2))).text);

        job.cancel(null);
        Drawable stopped = view.getDrawable();
        run(1000);
        // After cancel nothing stays queued, and the drawable stays frozen.
        assertTrue(looper.isIdle());
        assertSame(stopped, view.getDrawable());
        flip();
        // One looper step is enough for the new launch to raise the stored count to 2.
        run(1);
        assertEquals(2, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
    }
}
