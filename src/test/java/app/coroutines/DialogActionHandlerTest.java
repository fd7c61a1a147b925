package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.DatabaseUtils;
import android.os.Process;
import android.os.UserManager;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogActionHandlerTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Database database = new Database();
    ShortcutEntry item;

    public DialogActionHandlerTest() {
        ((AppDatabaseBase) database).open(activity, "items.db", new MigrationStep[0]);
        Params params = new Params(activity, new DrawableCache(), database, new IconRenderer(activity), null, null,
                new UserManagerProvider(activity.getSystemService(UserManager.class), activity.getSystemService(LauncherApps.class)));
        ShortcutInfo info = new ShortcutInfo.Builder(activity, "compose").setShortLabel("Compose").setIntent(new Intent(Intent.ACTION_VIEW)).build();
        item = new ShortcutEntry(info, new ShortcutTarget(activity.getPackageName(), null, Process.myUserHandle(), "compose"),
                new IconEntry(5, 2), new RequestData(Process.myUserHandle(), activity.getSystemService(UserManager.class)), params);
        database.writable().execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id, launch_intents, categories, label, normalized_label,"
                + " flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank)"
                + " VALUES (5, 'p', 0, 'compose', '', '', 'Compose', 'compose', 1, 0, 0, 0, 0, 0, 0, 0, 0)");
        database.writable().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 0, 5, 2, 0)");
    }

    long count(String sql) {
        return DatabaseUtils.longForQuery(database.writable(), sql, null);
    }

    DialogBuilder open(int kind) {
        DialogBuilder dialog = new DialogBuilder(activity);
        assertEquals(CompletedResult.INSTANCE, new DialogActionHandler(item, kind).invoke(dialog));
        dialog.show();
        return dialog;
    }

    static void confirm(DialogBuilder dialog, String button) {
        assertEquals(button, dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void folderCreatedShowsTheShortcutPreview() {
        DialogBuilder dialog = open(0);
        assertEquals("folder_created", dialog.key);
        assertEquals("Folder created", shadowOf(dialog.dialog).getTitle().toString());
        assertEquals("Compose", ((TextView) dialog.content.findViewById(R.id.preview_label)).getText().toString());
        confirm(dialog, "Great");
        assertEquals(1, count("SELECT COUNT(*) FROM Shortcut"));
    }

    @Test
    public void hidingAndUnpinningChangeOnlyTheirPart() {
        DialogBuilder hide = open(3);
        assertEquals("Compose will no longer show in the app list.", shadowOf(hide.dialog).getMessage().toString());
        confirm(hide, "Hide from app list");
        assertEquals(1 | ItemRequest.HIDDEN, count("SELECT flags FROM Shortcut WHERE id = 5"));
        assertEquals(1, count("SELECT COUNT(*) FROM Feed"));

        DialogBuilder unpin = open(4);
        assertEquals("Compose will also be removed from your favorites.", shadowOf(unpin.dialog).getMessage().toString());
        confirm(unpin, "Sure");
        assertEquals(0, count("SELECT COUNT(*) FROM Feed"));
        assertEquals(1, count("SELECT COUNT(*) FROM Shortcut"));
    }

    @Test
    public void deleteAndUnavailableShortcutRemoveTheItem() {
        DialogBuilder delete = open(7);
        assertEquals("Compose", shadowOf(delete.dialog).getTitle().toString());
        assertEquals("Delete this item?", shadowOf(delete.dialog).getMessage().toString());
        delete.dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("SELECT COUNT(*) FROM Shortcut"));

        DialogBuilder missing = open(2);
        assertEquals("Something went wrong", shadowOf(missing.dialog).getTitle().toString());
        assertEquals("This shortcut is no longer available.", shadowOf(missing.dialog).getMessage().toString());
        confirm(missing, "OK");
        assertEquals(0, count("SELECT COUNT(*) FROM Shortcut") + count("SELECT COUNT(*) FROM Feed"));
    }

    @Test
    public void itemActionLogsADatabaseErrorAndCompletes() {
        database.writable().execSQL("DROP TABLE Feed");
        assertEquals(CompletedResult.INSTANCE, new DialogActionHandler(item, 1).invoke(new ItemRequest(database, 2)));
        assertEquals(1, count("SELECT COUNT(*) FROM Shortcut"));
    }
}
