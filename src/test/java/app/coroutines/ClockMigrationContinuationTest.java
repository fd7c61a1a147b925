/*
 * Runs ClockMigrationContinuation three times against the app's SharedPreferences, which it takes
 * from ServiceLocator once a HomeActivity is set up. Between runs the test changes the
 * preferences, to pin down when a false show-clock flag is turned into a NoClockStyle entry under
 * the style key. Each run is driven with runBlocking, so the suspending migration finishes before
 * the asserts read the preferences.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import bitpit.launcher.ataglance.NoClockStyle;
import bitpit.launcher.ataglance.clock.HorizontalClockAlignment;
import bitpit.launcher.ui.HomeActivity;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ClockMigrationContinuationTest {
    /**
     * The key the migration writes the clock style to: ClockStyleSource's prefix joined with a
     * fixed suffix.
     */
    static final String STYLE = ClockStyleSource.KEY + "D1E8BD54-4CA6-4B57-9089-72117E37053E";
    static final String SHOW = "bitpit.launcher.key.SHOW_CLOCK";

    @Test
    public void aHiddenClockMovesIntoTheClockStyle() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences prefs = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        ClockMigrationContinuation migration = new ClockMigrationContinuation(new PreferencesHolder(prefs));
        prefs.edit().putBoolean(SHOW, false).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        // With only the flag set and no style stored, the run leaves the flag in place.
        assertFalse(prefs.getBoolean(SHOW, true));

        prefs.edit().putString(STYLE, "digital").putBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", true).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        // While the swap-with-widget flag is set, the existing digital style is left untouched.
        assertEquals("digital", prefs.getString(STYLE, null));

        prefs.edit().remove("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        // Once the swap flag is gone, the hidden-clock flag is removed and the style is replaced
        // by NoClockStyle's serialized class name.
        assertFalse(prefs.contains(SHOW));
        assertEquals(NoClockStyle.Serialized.class.getName(), prefs.getString(STYLE, null));
        assertEquals(71, new ClockWidgetConfig(ClockTextStyle.REGULAR, 48, HorizontalClockAlignment.CENTER,
                0, 0f, null, null, true, 1f).getLayoutType());
    }
}
