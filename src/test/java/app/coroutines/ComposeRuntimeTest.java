/*
 * Exercises three parts of the runtime. The first test composes content that remembers an object
 * and reads a MutableStateValue. It then idles the main looper after each state change, so pending
 * recomposition runs, and compares what the content saw before and after the composer is disposed.
 * The other two tests compare fixed typography numbers and gradient endpoints for a 100 by 200
 * area.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JobHandle (the recompose scope), SpecTable (typography) and LinearGradientShaderFactory. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeTest {
    @Test
    public void jobHandleRecomposesItsGroupUntilDisposed() {
        Composer composer = new Composer(new View(RuntimeEnvironment.getApplication()));
        MutableStateValue count = new MutableStateValue(1);
        List<Object> seen = new ArrayList<>();
        composer.setContent((c, changed) -> {
            Object remembered = composer.rememberedValue();
            // The first composition finds the Empty marker and stores a new object; a
            // recomposition at the same position gets that same object back.
            if (remembered == ComposerDefaults.Empty) composer.updateRememberedValue(remembered = new Object());
            seen.add(remembered);
            seen.add(count.getValue());
            return CompletedResult.INSTANCE;
        });
        // The content lambda forms the root's first child group, whose scope is the JobHandle
        // under test.
        JobHandle scope = composer.root.children.get(0).scope;
        assertTrue(scope.isCancelled()); // still in the composition
        count.setValue(2);
        // Recomposition only runs once the main looper is idled; it adds a second remembered
        // object and count pair, bringing seen to four.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, seen.size());
        assertSame(seen.get(0), seen.get(2)); // remembered by position
        assertEquals(2, seen.get(3));
        composer.dispose();
        assertFalse(scope.isCancelled());
        // After dispose, tryResume still returns 1, but the later change of count adds nothing to
        // seen.
        assertEquals(1, scope.tryResume(3));
        count.setValue(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, seen.size());
    }

    @Test
    public void specTableHoldsTheTypeScale() {
        Descriptor bodyLarge = SpecTable.primary, displayLarge = SpecTable.quaternary, titleSmall = SpecTable.quindenary;
        assertEquals(16f, bodyLarge.fontSize, 0f);
        assertEquals(400, bodyLarge.fontWeight);
        assertEquals(24f, bodyLarge.lineHeight, 0f);
        assertEquals(0.5f, bodyLarge.letterSpacing, 0f);
        assertSame(Typeface.SANS_SERIF, bodyLarge.fontFamily);
        assertEquals(57f, displayLarge.fontSize, 0f);
        assertEquals(-0.25f, displayLarge.letterSpacing, 0f);
        assertEquals(14f, titleSmall.fontSize, 0f);
        assertEquals(500, titleSmall.fontWeight);
        assertEquals(20f, titleSmall.lineHeight, 0f);
    }

    @Test
    public void linearGradientRunsTopToBottom() {
        // Packs width 100 and height 200 into one long as float bits, with the width in the high
        // 32 bits.
        long size = (long) Float.floatToIntBits(100f) << 32 | Float.floatToIntBits(200f);
        assertTrue(new LinearGradientShaderFactory(new float[] {0f, 1f}, new int[] {0xFF000000, 0xFFFFFFFF})
                .create(size) instanceof LinearGradient);
        // At 90 degrees the gradient runs down the centre of a 100 by 200 area, starting at x 50,
        // y 0 and ending at y 200.
        ValuePair ends = GradientGeometry.computeEndpoints(100f, 200f, 90f);
        assertEquals(50f, ((PointF) ends.first).x, 1e-3f);
        assertEquals(0f, ((PointF) ends.first).y, 1e-3f);
        assertEquals(200f, ((PointF) ends.second).y, 1e-3f);
        // At 0 degrees it runs left to right across the full width, from x 0 to x 100.
        ends = GradientGeometry.computeEndpoints(100f, 200f, 0f);
        assertEquals(0f, ((PointF) ends.first).x, 1e-3f);
        assertEquals(100f, ((PointF) ends.second).x, 1e-3f);
    }
}
