package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.AbstractMap;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseStepRunnerTest {
    Database database = DatabaseProviderTest.start();

    static <T> T resolve(Class<T> type) {
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void theContainerOfTheStartResolvesWhatTheModulesBind() {
        assertSame(database, resolve(DatabaseTable.class).value);
        assertSame(database, resolve(ContextualMarker.class).database);
        assertSame(database, resolve(CustomIconMarker.class).delegate);
        assertSame(resolve(ItemTypeMarker.class), resolve(ItemTypeMarker.class));
    }

    @Test
    public void customIconsInUseAreListedOnceForVisibleAppsAndFlaggedShortcuts() {
        SQLiteDatabase db = database.writable();
        for (int id = 1; id <= 5; id++) {
            db.execSQL("INSERT INTO CustomIcon VALUES (?, ?, ?, ?, 'p', NULL, NULL, '', 0, NULL)",
                    new Object[]{id, 10 * id, id > 3 ? 2 : 0, id == 2 ? 0 : 1});
        }
        Object[][] apps = {{1, 0, 1}, {2, 0, 2}, {3, 256, 3}, {4, 0, 1}};
        for (Object[] app : apps) {
            db.execSQL("INSERT INTO App VALUES (?, ?, 'c', 0, ?, x'', 0, 0, 0, 0, 0, 'l', 'l', 0, 0, 0, 0, ?, '#')",
                    new Object[]{app[0], "p" + app[0], app[1], app[2]});
        }
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank, custom_icon_id) VALUES ('p', 0, 'a', '', '', 'l', 'l', 2, 0, 0, 0, 0, 0, 0, 0, 0, 4), ('p', 0, 'b', '', '', 'l', 'l', 0, 0, 0, 0, 0, 0, 0, 0, 0, 5)");
        List<IconEntry> entries = (List<IconEntry>) DatabaseTransactions.runInTransaction(database, true, false, new DatabaseStepRunner(10));
        assertEquals(List.of(new IconEntry(10, 0), new IconEntry(40, 2)), entries);
        db.execSQL("UPDATE CustomIcon SET flags = 0");
        assertTrue(((List) DatabaseTransactions.runInTransaction(database, true, false, new DatabaseStepRunner(10))).isEmpty());
    }

    @Test
    public void animationsTakeThePaletteAndTheThemeBackgrounds() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LottieAnimationView view = new LottieAnimationView(activity);
        new DatabaseStepRunner(0).invoke(view);
        assertEquals(0xFFFAFAFA, (int) view.layerColors.get("PenBackground"));
        assertEquals(view.layerColors.get("Squircle"), view.layerColors.get("Checkmark"));
        assertFalse(view.layerColors.get("Squircle").equals(view.layerColors.get("Hexagon")));
        new DatabaseStepRunner(1).invoke(view);
        assertEquals(view.layerColors.get("Circle4"), view.layerColors.get("CircleForeground"));
        new DatabaseStepRunner(2).invoke(view);
        assertEquals(0xFFE3E7EC, (int) view.layerColors.get("W1Bg"));
        assertEquals(25, view.layerColors.size());
    }

    @Test
    public void theKeepLauncherDialogAndEntryTexts() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogBuilder builder = new DialogBuilder(activity);
        new DatabaseStepRunner(6).invoke(builder);
        AlertDialog dialog = builder.show();
        assertEquals("Keep the new home screen?", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This launcher is now your default home screen."));
        assertEquals("Switch back", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        assertEquals("a : [1, 2]", new DatabaseStepRunner(13).invoke(new AbstractMap.SimpleEntry<>("a", new Object[]{1, 2})));
        assertEquals("b : null", new DatabaseStepRunner(13).invoke(new AbstractMap.SimpleEntry<>("b", null)));
    }
}
