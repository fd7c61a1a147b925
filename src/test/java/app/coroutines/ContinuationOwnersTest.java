/*
 * Calls suspend functions directly with a hand-made continuation, Outcome, and reads the result
 * from the return value. When a call returns COROUTINE_SUSPENDED, the result is instead the value
 * later passed to Outcome. The palette test stubs WallpaperManager through a Robolectric shadow
 * whose bitmap supplies the wallpaper colours. The other tests resume OwnerHandle by releasing it,
 * and finish ErrorRepository's retry by hand.
 */
package app.coroutines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import bitpit.launcher.theming.ColorPalette;
import bitpit.launcher.theming.PaletteSource;
import bitpit.launcher.util.exception.BrException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The owners of the given continuation frames, suspending and resumed through those frames. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContinuationOwnersTest.WallpaperService.class)
public class ContinuationOwnersTest {
    /**
     * The marker a suspend call returns when it will finish later through its continuation.
     */
    private static final Object SUSPENDED = SuspensionState.COROUTINE_SUSPENDED;

    /**
     * Stands for the system's wallpaper service, which Robolectric lacks (its own WallpaperManager
     * shadow fails to load on SDK 35): the colours come from a bitmap, as the system computes them.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Static so the test can swap the bitmap between calls; null makes getWallpaperColors
         * return null.
         */
        static Bitmap wallpaper;

        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            return wallpaper == null ? null : WallpaperColors.fromBitmap(wallpaper);
        }
    }

    /** The caller's continuation: records the outcome that the frame hands on. */
    static final class Outcome extends SuspendLambda {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the resumption that writes it may run on another thread than the test.
         */
        volatile Object value;

        Outcome() {
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            value = result;
            done.countDown();
            return result;
        }

        Object of(Object returned) throws InterruptedException {
            // A direct return means the call finished without suspending.
            if (returned != SUSPENDED) {
                return returned;
            }
            // Otherwise waits up to ten seconds for invokeSuspend, and fails the test if it times
            // out.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return value;
        }
    }

    @Test
    public void paletteIsBuiltFromTheWallpaperColours() throws Exception {
        PaletteSource source = new PaletteSource(RuntimeEnvironment.getApplication());
        PaletteState state = new PaletteState();
        int red = Color.rgb(200, 30, 30);
        WallpaperService.wallpaper = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        WallpaperService.wallpaper.eraseColor(red);
        Outcome outcome = new Outcome();
        // Passing the same Outcome as the continuation lets a suspended load report back into it.
        ColorPalette palette = (ColorPalette) outcome.of(source.loadPalette(false, false, state, new ThemeConfig(Color.BLUE), outcome));
        assertSame(palette, state.palette);
        // A solid red wallpaper gives red for all three colours, and the palette is marked dark.
        assertArrayEquals(new int[]{red, red, red}, palette.colors);
        assertTrue(palette.dark);

        // Without wallpaper colours the theme's accent stands for all three.
        WallpaperService.wallpaper = null;
        outcome = new Outcome();
        palette = (ColorPalette) outcome.of(source.loadPalette(true, false, state, new ThemeConfig(Color.BLUE), outcome));
        assertArrayEquals(new int[]{Color.BLUE, Color.BLUE, Color.BLUE}, palette.colors);
        assertFalse(palette.dark);
    }

    @Test
    public void ownerResumesOnceTheHandleIsReleased() throws Exception {
        OwnerHandle handle = new OwnerHandle();
        Object owner = new Object();
        // With both flags true the owner comes back at once, without suspending.
        assertSame(owner, handle.resume(owner, true, true, new Outcome()));
        Outcome outcome = new Outcome();
        // With the first flag false the call suspends, and the outcome stays pending until
        // release.
        assertSame(SUSPENDED, handle.resume(owner, false, true, outcome));
        assertEquals(1, outcome.done.getCount());
        handle.release();
        // Release resumes the waiting continuation with the owner.
        assertSame(owner, outcome.of(SUSPENDED));
    }

    @Test
    public void recoveryRetriesTheWorkAndClearsTheErrorOnSuccess() throws Exception {
        ResumableContinuation[] retry = new ResumableContinuation[1];
        // The work lambda keeps its continuation and suspends, so the test decides when and how
        // the retry finishes.
        ErrorState state = new ErrorState((holder, continuation) -> {
            retry[0] = (ResumableContinuation) continuation;
            return SUSPENDED;
        });
        BrException error = new BrException("sync failed", null);
        Outcome outcome = new Outcome();
        assertSame(SUSPENDED, new ErrorRepository().recover(state, error, outcome));
        // While the retry is pending, the error stays recorded.
        assertSame(error, state.error);
        retry[0].resumeWith("synced");
        // A successful retry wraps the value in a ResultHolder and clears the error.
        assertEquals("synced", ((ResultHolder) outcome.of(SUSPENDED)).result);
        assertNull(state.error);

        // A failed retry keeps the error and hands the failure on.
        outcome = new Outcome();
        new ErrorRepository().recover(state, error, outcome);
        // Resuming with a Kotlin failure result passes that failure to the outcome, and
        // throwOnFailure rethrows it.
        retry[0].resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException("offline")));
        try {
            ResultUtils.throwOnFailure(outcome.of(SUSPENDED));
            fail();
        } catch (IllegalStateException expected) {
            assertSame(error, state.error);
            // Both recover calls are counted as attempts.
            assertEquals(2, state.attempts);
        }
    }
}
