package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoinFlipAnimationTest {
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** Runs the main looper's tasks (each animation frame one) for about millis, listing the faces shown. */
    List<Drawable> run(ImageView view, long millis) {
        List<Drawable> faces = new ArrayList<>();
        long end = SystemClock.uptimeMillis() + millis;
        for (int i = 0; i < 500 && !looper.isIdle() && SystemClock.uptimeMillis() < end; i++) {
            looper.runOneTask();
            if (view.getDrawable() != null && (faces.isEmpty() || faces.get(faces.size() - 1) != view.getDrawable())) {
                faces.add(view.getDrawable());
            }
        }
        return faces;
    }

    @Test
    public void eachFlipCountsAndTheFacesAlternateUntilCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("flip", Context.MODE_PRIVATE);
        ImageView view = new ImageView(context);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> CoinFlipAnimationKt.coinFlipAnimation(s, prefs, Color.RED, new RandomSource(), view, c));
        List<Drawable> faces = run(view, 1500);
        assertEquals(1, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
        assertTrue(faces.size() >= 4);
        assertNotSame(faces.get(0), faces.get(1));
        for (int i = 2; i < faces.size(); i++) {
            assertSame(faces.get(i - 2), faces.get(i));
        }
        FaceText face = (FaceText) (faces.get(0) instanceof FaceText ? faces.get(0) : faces.get(1));
        assertEquals("1", face.text);

        job.cancel(null);
        Drawable stopped = view.getDrawable();
        run(view, 1000);
        assertTrue(looper.isIdle());
        assertSame(stopped, view.getDrawable());

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> CoinFlipAnimationKt.coinFlipAnimation(s, prefs, Color.RED, new RandomSource(), view, c));
        run(view, 1);
        assertEquals(2, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
    }
}
