/*
 * Checks how the flags argument of IconLoader.loadIcon and createIcon reaches IconRenderer.render.
 * The overridden render records the user and badge arguments it receives before drawing. Native
 * graphics mode makes pixel reads return real colors.
 */
package app.coroutines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import bitpit.launcher.icon.IconShape;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconLoaderTest {

    @Test
    public void flagsDropTheUserForceTheBadgeAndTakeTheDefaultShape() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object[]> calls = new ArrayList<>();
        IconRenderer renderer = new IconRenderer(context) {
            @Override
            public Bitmap render(Drawable icon, UserHandle user, boolean clip, IconShape shape, boolean badged) {
                calls.add(new Object[] {user, badged});
                return super.render(icon, user, clip, shape, badged);
            }
        };
        UserHandle me = Process.myUserHandle();
        Drawable red = new ColorDrawable(Color.RED);

        // Flags 14 are expected to drop the user and force the badge, while flags 0 pass the user
        // through without a badge.
        Bitmap round = IconLoader.loadIcon(renderer, red, me, false, 14).bitmap;
        IconLoader.loadIcon(renderer, red, me, false, 0);
        assertArrayEquals(new Object[] {null, true}, calls.get(0));
        assertArrayEquals(new Object[] {me, false}, calls.get(1));
        // The icon rendered with flags 14 is clipped to the default shape, so its center pixel is
        // red and its corner is transparent.
        int middle = round.getWidth() / 2;
        assertEquals(Color.RED, round.getPixel(middle, middle));
        assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));

        // createIcon with flags 10 forces the badge and clips the corner, while flags 0 leave the
        // whole square red.
        assertEquals(Color.TRANSPARENT, IconLoader.createIcon(renderer, red, null, false, 10).bitmap.getPixel(0, 0));
        assertArrayEquals(new Object[] {null, true}, calls.get(2));
        assertEquals(Color.RED, IconLoader.createIcon(renderer, red, null, false, 0).bitmap.getPixel(0, 0));
    }
}
