/*
 * Exercises DatabaseStepRunner, whose constructor number chooses a body. The bodies tested here
 * list the custom icons in use through a transaction, colour the layers of a Lottie animation,
 * fill the keep-launcher dialog, and format a map entry. Another test checks that, once a
 * HomeActivity has started, the ServiceLocator container hands the same Database instance to the
 * types bound around it. The activity field must be initialised before the database field, since
 * resolve can only find what that start registered.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Database database = resolve(Database.class);

    /**
     * Looks a Java class up through its Kotlin class, with no qualifier and no parameters.
     */
    static <T> T resolve(Class<T> type) {
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void theContainerOfTheStartResolvesWhatTheModulesBind() {
        // assertSame proves every binding holds the one Database instance, not an equal copy.
        assertSame(database, resolve(DatabaseTable.class).value);
        assertSame(database, resolve(ContextualMarker.class).database);
        assertSame(database, resolve(CustomIconMarker.class).delegate);
        assertSame(resolve(CoroutineScope.class), resolve(TimedRequestFactory.class).client);
    }

    @Test
    public void customIconsInUseAreListedOnceForVisibleAppsAndFlaggedShortcuts() {
        SQLiteDatabase db = database.writable();
        // Inserts CustomIcon ids 1 to 5: the second column is ten times the id, the third is 2 for
        // ids 4 and 5 and 0 otherwise, and the fourth is 0 only for id 2.
        for (int id = 1; id <= 5; id++) {
            db.execSQL("INSERT INTO CustomIcon VALUES (?, ?, ?, ?, 'p', NULL, NULL, '', 0, NULL)",
                    new Object[]{id, 10 * id, id > 3 ? 2 : 0, id == 2 ? 0 : 1});
        }
        // Apps 1 and 4 share icon 1, icon 2 is off, app 3 is hidden (256), shortcut 6 is not flagged (2).
        for (int[] item : new int[][]{{1, 0, 1}, {2, 0, 2}, {3, 256, 3}, {4, 0, 1}, {5, 2, 4}, {6, 0, 5}}) {
            // Ids below 5 go into App and ids 5 and 6 into Shortcut; the item array gives, in
            // order, the id, the package suffix, the flags and the custom icon id.
            db.execSQL(item[0] < 5 ? "INSERT INTO App VALUES (?, ?, 'c', 0, ?, x'', 0, 0, 0, 0, 0, 'l', 'l', 0, 0, 0, 0, ?, '#')"
                    : "INSERT INTO Shortcut VALUES (?, ?, NULL, 0, 's', '', '', 'l', NULL, 'l', ?, NULL, 0, NULL, 0, 0, 0, 0, 0, 0, NULL, NULL, 0, NULL, ?, '#')",
                    new Object[]{item[0], "p" + item[0], item[1], item[2]});
        }
        // The expected list follows from the setup. Icon 1 is used by apps 1 and 4 but appears
        // once, as IconEntry(10, 0). Icon 2 is off and icon 3 belongs to a hidden app. Icon 4 on
        // shortcut 5 gives IconEntry(40, 2). Icon 5 sits on the unflagged shortcut 6 and is left
        // out.
        assertEquals(List.of(new IconEntry(10, 0), new IconEntry(40, 2)), DatabaseTransactions.runInTransaction(database, true, false, new DatabaseStepRunner(10)));
        // Clearing every CustomIcon flag means no icon counts as in use, so the same query returns
        // an empty list.
        db.execSQL("UPDATE CustomIcon SET flags = 0");
        assertTrue(((List) DatabaseTransactions.runInTransaction(database, true, false, new DatabaseStepRunner(10))).isEmpty());
    }

    @Test
    public void animationsTakeThePaletteAndTheThemeBackgrounds() {
        LottieAnimationView view = new LottieAnimationView(activity);
        new DatabaseStepRunner(0).invoke(view);
        assertEquals(0xFFFAFAFA, (int) view.layerColors.get("PenBackground"));
        assertEquals(view.layerColors.get("Squircle"), view.layerColors.get("Checkmark"));
        // Bodies 0, 1 and 2 all write into the same layerColors map, so after all three it holds
        // 25 entries, including W1Bg from the theme backgrounds.
        new DatabaseStepRunner(1).invoke(view);
        new DatabaseStepRunner(2).invoke(view);
        assertEquals(0xFFE3E7EC, (int) view.layerColors.get("W1Bg"));
        assertEquals(25, view.layerColors.size());
    }

    @Test
    public void theKeepLauncherDialogAndEntryTexts() {
        DialogBuilder builder = new DialogBuilder(activity);
        new DatabaseStepRunner(6).invoke(builder);
        AlertDialog dialog = builder.show();
        // Joins title, message and the negative label into one string so a single assertion covers
        // all three texts.
        assertEquals("Keep the new home screen?: You can switch back at any time. [Switch back]",
                builder.title + ": " + builder.message + " [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        // Pressing the positive button and idling the main looper must leave the dialog closed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // Body 13 writes the key, then " : ", then the array's elements in brackets.
        assertEquals("a : [1, 2]", new DatabaseStepRunner(13).invoke(new AbstractMap.SimpleEntry<>("a", new Object[]{1, 2})));
    }
}
