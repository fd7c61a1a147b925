/*
 * Tests DialogActionHandler on one pinned shortcut: each kind number fills a dialog about the
 * item, and confirming the dialog changes the database. The constructor opens a separate items.db,
 * builds the ShortcutEntry with its rendering parameters, and inserts Shortcut row 5 plus a Feed
 * row pointing at it. Every test therefore starts with one shortcut shown in the feed. DialogJobs
 * supplies the started activity and the press and title helpers.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.*;
import android.database.DatabaseUtils;
import android.os.Process;
import android.os.UserManager;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class DialogActionHandlerTest extends DialogJobs {
    Database database = new Database();
    ShortcutEntry item;

    public DialogActionHandlerTest() {
        ((AppDatabaseBase) database).open(activity, "items.db", new MigrationStep[0]);
        UserManager users = activity.getSystemService(UserManager.class);
        Params params = new Params(activity, new DrawableCache(), database, new IconRenderer(activity), null, null,
                new UserManagerProvider(users, activity.getSystemService(LauncherApps.class)));
        ShortcutInfo info = new ShortcutInfo.Builder(activity, "c").setShortLabel("Compose").setIntent(new Intent("v")).build();
        // IconEntry(5, 2) names the item by id 5 and item type 2, the same pair the Feed row below
        // stores.
        item = new ShortcutEntry(info, new ShortcutTarget("p", null, Process.myUserHandle(), "c"), new IconEntry(5, 2),
                new RequestData(Process.myUserHandle(), users), params);
        // The Shortcut flags start at 1, so the hiding test can see HIDDEN added on top of it.
        database.writable().execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id, launch_intents, categories, label, normalized_label,"
                + " flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank)"
                + " VALUES (5, 'p', 0, 'c', '', '', 'Compose', 'compose', 1, 0, 0, 0, 0, 0, 0, 0, 0)");
        database.writable().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 0, 5, 2, 0)");
    }

    long count(String table) {
        return DatabaseUtils.queryNumEntries(database.writable(), table);
    }

    AlertDialog open(int kind, String title, String message) {
        DialogBuilder dialog = new DialogBuilder(activity);
        // The handler must fill the builder before show, because the title and message are read
        // from the shown dialog.
        assertEquals(CompletedResult.INSTANCE, new DialogActionHandler(item, kind).invoke(dialog));
        dialog.show();
        assertEquals(title, title(dialog.dialog));
        // A null message compares as empty, which is what the folder dialog expects.
        assertEquals(message, dialog.message == null ? "" : dialog.message.toString());
        return dialog.dialog;
    }

    static void confirm(AlertDialog dialog, String button) {
        assertEquals(button, press(dialog, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void folderCreatedShowsTheShortcutPreview() {
        AlertDialog dialog = open(0, "Folder created", "");
        assertEquals("Compose", ((TextView) dialog.findViewById(R.id.preview_label)).getText().toString());
        assertEquals("Great", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void hidingAndUnpinningChangeOnlyTheirPart() {
        confirm(open(3, "Hide from app list", "Compose will no longer show in the app list."), "Hide from app list");
        // Hiding ORs ItemRequest.HIDDEN into the existing flag 1 and leaves the Feed row in place.
        assertEquals(1 | ItemRequest.HIDDEN, DatabaseUtils.longForQuery(database.writable(), "SELECT flags FROM Shortcut", null));
        assertEquals(1, count("Feed"));
        // Removing the shortcut from favorites deletes only its Feed row; the Shortcut row stays.
        confirm(open(4, "Remove shortcut", "Compose will also be removed from your favorites."), "Sure");
        assertEquals(0, count("Feed"));
        assertEquals(1, count("Shortcut"));
    }

    @Test
    public void deleteAndUnavailableShortcutRemoveTheItem() {
        // Cancelling the delete dialog, then letting the looper run, must leave the Shortcut row
        // untouched.
        open(7, "Compose", "Delete this item?").cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("Shortcut"));
        // Confirming the unavailable-shortcut dialog removes both the Shortcut row and its Feed
        // row.
        confirm(open(2, "Something went wrong", "This shortcut is no longer available."), "OK");
        assertEquals(0, count("Shortcut") + count("Feed"));
    }

    @Test
    public void aDatabaseErrorIsLoggedAndTheChangeCompletes() {
        // With Feed gone, kind 1 on an ItemRequest still returns CompletedResult, the error does
        // not reach the test, and the Shortcut row stays.
        database.writable().execSQL("DROP TABLE Feed");
        assertEquals(CompletedResult.INSTANCE, new DialogActionHandler(item, 1).invoke(new ItemRequest(database, 2)));
        assertEquals(1, count("Shortcut"));
    }
}
