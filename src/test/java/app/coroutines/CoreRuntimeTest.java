/*
 * Checks two small helpers: ScaleKey equality and hashing over both its scale and filter fields,
 * and SpinnerThemeHelper setting an ArrayAdapter's drop-down theme.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreRuntimeTest {

    @Test
    public void scaleKeysMatchOnScaleAndFilter() {
        assertEquals(new ScaleKey(3, true), new ScaleKey(3, true));
        assertEquals(new ScaleKey(3, true).hashCode(), new ScaleKey(3, true).hashCode());
        // Changing either field alone breaks equality.
        assertNotEquals(new ScaleKey(3, true), new ScaleKey(3, false));
        assertNotEquals(new ScaleKey(2, true), new ScaleKey(3, true));
    }

    @Test
    public void dropDownThemeIsSetOnlyWhenItDiffers() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        android.content.res.Resources.Theme theme = context.getTheme();
        // Applying the context theme sets it on the adapter; applying null afterwards clears it
        // again.
        SpinnerThemeHelper.applyDropDownTheme(adapter, theme);
        assertSame(theme, adapter.getDropDownViewTheme());
        SpinnerThemeHelper.applyDropDownTheme(adapter, null);
        assertEquals(null, adapter.getDropDownViewTheme());
    }
}
