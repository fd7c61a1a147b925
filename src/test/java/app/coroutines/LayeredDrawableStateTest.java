/*
 * Checks that a two-layer drawable's constant state builds a separate copy that keeps each layer's
 * color, the shifted layer bounds, the second layer's level and the changing configurations. The
 * copy must also hold the density of the resources it was built with. A drawable made from a null
 * state must fall back to the default density and have no layers.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayeredDrawableStateTest {

    @Test
    public void copyKeepsBothLayersTheirInsetsAndState() {
        LayeredDrawable icon = new LayeredDrawable(new ColorDrawable(Color.RED), new ColorDrawable(Color.BLUE));
        // With these 48x48 bounds, each copied layer is expected at -12..60, reaching 12 pixels
        // past every edge of the icon.
        icon.setBounds(0, 0, 48, 48);
        icon.getLayer(1).setLevel(3);
        // The flag is written straight into the shared state, so the copy can only report 4 if
        // getChangingConfigurations reads it through that state.
        icon.state.changingFlags = 4;
        Resources res = RuntimeEnvironment.getApplication().getResources();

        // Passing resources to newDrawable is expected to stamp each copied layer with those
        // resources' densityDpi.
        LayeredDrawable copy = (LayeredDrawable) icon.getConstantState().newDrawable(res);
        for (int i = 0; i < 2; i++) {
            assertNotSame(icon.getLayer(i), copy.getLayer(i));
            assertEquals(((ColorDrawable) icon.getLayer(i)).getColor(), ((ColorDrawable) copy.getLayer(i)).getColor());
            assertEquals(new Rect(-12, -12, 60, 60), copy.getLayer(i).getBounds());
            // The copy must be the callback of its own new layers, so their invalidations reach
            // the copy and not the original icon.
            assertSame(copy, copy.getLayer(i).getCallback());
            assertEquals(res.getDisplayMetrics().densityDpi, copy.state.layers[i].density);
        }
        assertEquals(3, copy.getLayer(1).getLevel());
        assertEquals(4, copy.getConstantState().getChangingConfigurations());

        // Only the null-state path is checked here: its copy gets DENSITY_DEFAULT and both layer
        // slots stay empty.
        LayeredDrawable fresh = (LayeredDrawable) new LayeredDrawable((LayeredDrawableState) null, null).getConstantState().newDrawable();
        assertEquals(DisplayMetrics.DENSITY_DEFAULT, fresh.state.density);
        assertNull(fresh.getLayer(0));
        assertNull(fresh.getLayer(1));
    }
}
