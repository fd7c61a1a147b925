package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import bitpit.launcher.ataglance.NoClockStyle;
import bitpit.launcher.ataglance.clock.HorizontalClockAlignment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockMigrationContinuationTest {
    static final String CLOCK = "D1E8BD54-4CA6-4B57-9089-72117E37053E";

    @Test
    public void aHiddenClockMovesIntoTheClockStyle() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("clock", Context.MODE_PRIVATE);
        ClockStyleSource styles = new ClockStyleSource(prefs);
        ServiceLocator.instance.loadModules(List.of(MigrationDatabase.of(module -> BindingResolver.resolve(
                new Binding(ClassLookup.forClass(ClockStyleSource.class), null, (scope, params) -> styles, 1),
                (MigrationDatabase) module))), true, false);
        ClockMigrationContinuation migration = new ClockMigrationContinuation(new PreferencesHolder(prefs));

        prefs.edit().putBoolean("bitpit.launcher.key.SHOW_CLOCK", false).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        assertFalse(prefs.getBoolean("bitpit.launcher.key.SHOW_CLOCK", true));

        prefs.edit().putString(ClockStyleSource.KEY + CLOCK, "digital").putBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", true).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        assertFalse(prefs.getBoolean("bitpit.launcher.key.SHOW_CLOCK", true));
        assertEquals("digital", prefs.getString(ClockStyleSource.KEY + CLOCK, null));

        prefs.edit().remove("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> migration.invoke(c));
        assertFalse(prefs.contains("bitpit.launcher.key.SHOW_CLOCK"));
        assertEquals(NoClockStyle.Serialized.class.getName(), prefs.getString(ClockStyleSource.KEY + CLOCK, null));
        assertEquals(71, new ClockWidgetConfig(ClockTextStyle.REGULAR, 48, HorizontalClockAlignment.CENTER,
                Color.WHITE, 0f, null, null, true, 1f).getLayoutType());
    }
}
