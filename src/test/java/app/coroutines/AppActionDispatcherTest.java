/*
 * Robolectric tests of AppActionDispatcher, whose behaviour is chosen by an integer action. The
 * tests cover database queries, finishing activities, dialogs, haptic compositions, and small
 * functions handed to Kotlin collection helpers. Dialogs, haptics and the container's database
 * come through CaseTaskTest's helpers, so the rendered string formats are the same in both test
 * classes.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.widget.ImageView;

import bitpit.launcher.R;
import bitpit.launcher.icon.anycon_voting.AppVoteRecord;
import bitpit.launcher.icon.icon_pack.anycons.AnyconsConfig;
import bitpit.launcher.purchase.ui.PurchaseProActivity;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.themes.ThemesActivity;
import bitpit.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActionDispatcherTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    static Object query(Database database, int action) {
        // The dispatcher runs inside a transaction on the table's database, and the method returns
        // whatever the action produces.
        DatabaseTable table = database.getTable();
        return DatabaseTransactions.runInTransaction(table.value, true, false, new AppActionDispatcher(table, action));
    }

    static void app(SQLiteDatabase db, int id, int flags, Long customIcon) {
        // This is a positional insert into all 19 columns of App, so it depends on the table's
        // column order. The seven placeholders take the id, the package name built from it, the
        // flags, a two-byte blob ending in the id, two labels and the custom icon id.
        db.execSQL("INSERT INTO App VALUES (?, ?, 'p.Main', 0, ?, ?, 7, 3, 10, 11, 12, ?, ?, 4, 5, 6, 8, ?, 'L')",
                new Object[]{id, "p" + id, flags, new byte[]{1, (byte) id}, "Label " + id, "label " + id, customIcon});
    }

    String open(int action, DialogBuilder builder) {
        return CaseTaskTest.open(new AppActionDispatcher(action), builder);
    }

    static String fields(Object row) throws IllegalAccessException {
        StringBuilder s = new StringBuilder();
        // Joins the row's public field values with spaces, printing byte arrays by their contents
        // and StoreCategory values by their text.
        for (java.lang.reflect.Field field : row.getClass().getFields()) {
            Object v = field.get(row);
            s.append(' ').append(v instanceof byte[] ? Arrays.toString((byte[]) v) : v instanceof StoreCategory ? ((StoreCategory) v).text : v);
        }
        return s.substring(1);
    }

    /**
     * The raw Function1 lets one helper feed Kotlin collection functions of any element type.
     */
    @SuppressWarnings("rawtypes")
    static Function1 f(int action) {
        return new AppActionDispatcher(action);
    }

    @Test
    public void appAndActivityQueries() throws Exception {
        Database database = CaseTaskTest.started();
        SQLiteDatabase db = database.writable();
        // Action 26 gives null on an empty App table and 9 once the three apps below exist.
        assertNull(query(database, 26));
        for (int type : new int[]{3, 8}) {
            db.execSQL("INSERT INTO Activity VALUES (?, ?, 2, 0, 0)", new Object[]{type, type});
            // Action 0 is false after only a type 3 Activity row, and true once a type 8 row is
            // added.
            assertEquals(type == 8, query(database, 0));
        }

        db.execSQL("INSERT INTO CustomIcon VALUES (?, 9, 0, 0, 's', null, null, 'l', 0, null)", new Object[]{6});
        app(db, 4, 1, null);
        app(db, 9, 256, 6L);
        app(db, 2, 512 | 2, null);
        assertEquals(9, query(database, 26));

        // Action 27 returns one summary out of the three apps: the one with id 4 and flags 1.
        AppSummary[] s = (AppSummary[]) query(database, 27);
        assertEquals("1 p4 p.Main 0 1 3 12 10", s.length + " " + fields(s[0]));
        CategoryEntry[] entries = (CategoryEntry[]) query(database, 28);
        // In the entry list, the id 4 app is at index 1, and the entry at index 2 carries custom
        // icon 6.
        assertEquals("4 p4 p.Main 0 1 7 3 10 11 12 6 5 4 Label 4 label 4 L null", fields(entries[1]));
        assertEquals(Long.valueOf(6), entries[2].customIconId);
        assertEquals("9 p9 p.Main 0 256 3 10 11 12 6 4 6 [1, 9] Label 9 label 9 L 5 8 7", fields(((AppInfo[]) query(database, -1))[2]));
    }

    @Test
    public void backToHomeFinishesEveryActivityButHome() {
        Activity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        Activity pro = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // Action 1 is applied to every tracked activity, home included, yet home alone stays
        // unfinished.
        ActivityTracker.activities().forEachRemaining(reference -> new AppActionDispatcher(1).invoke(((WeakReference) reference).get()));
        assertTrue(themes.isFinishing() && pro.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void votingAndWellbeingDialogs() {
        // Each summary has the form title|message|positive|negative|neutral|cancelable, so an
        // empty section means a missing message or button.
        assertEquals("Add to home screen|||||true", open(2, new DialogBuilder(activity)));
        DialogBuilder thanks = new DialogBuilder(activity);
        assertEquals("Thank you!|Thank you for supporting our wellbeing initiative.|OK|||true", open(7, thanks));
        assertEquals(R.drawable.ic_ip_act_heart, thanks.iconRes);
        assertEquals("Functional analytics|Restart the launcher to apply the changes.|OK|||true", open(8, new DialogBuilder(activity)));
        assertEquals("Anycons voting|Select the Anycons icon pack first to vote for the next icons.|I understand|||true",
                open(22, new DialogBuilder(activity)));

        DialogBuilder vote = new DialogBuilder(activity);
        assertEquals("Already voted|You can vote once for each app.|I understand|||true", open(23, vote));
        // Besides showing a dialog, actions 23 and 25 leave a confirm action and request data on
        // the builder.
        assertEquals("confirm_vote true", vote.confirmAction + " " + vote.request.requestData);
        vote = new DialogBuilder(activity);
        assertEquals("Too many votes|You have used all your votes for now.|OK|||true", open(25, vote));
        assertEquals("confirm_individual_vote true", vote.confirmAction + " " + vote.request.requestData);

        DialogBuilder live = new DialogBuilder(activity);
        assertEquals("Anycons voting · Now live||Vote|Dismiss||true", open(24, live));
        assertEquals(R.drawable.anycons_voting_cover, shadowOf(((ImageView) live.content.getChildAt(0)).getDrawable()).getCreatedFromResId());
        live.content.getChildAt(1).performClick();
        assertEquals("https://help.app.example/article/154-anycons-voting", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void hapticCompositionsPlayThroughTheVibrator() {
        int[] actions = {3, 4, 5, 6, 14, 15, 16};
        String[] expected = {"8, scale=0.2", "7, scale=0.25", "2, scale=0.5", "8, scale=0.4"};
        for (int i = 0; i < actions.length; i++) {
            // The first four actions each map to their own expected primitive. Actions 14, 15 and
            // 16 all play the same primitive after a 10 millisecond delay.
            String effect = i < 4 ? expected[i] + ", delay=0" : "1, scale=0.33, delay=10";
            assertEquals("[{id=" + effect + "}]", CaseTaskTest.played(new AppActionDispatcher(actions[i]), activity.getSystemService(Vibrator.class)));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hexFilterSelectorsTagsAndRefresh() {
        // Used as the transform, f(9) formats each byte as two lowercase hex digits: 10 gives 0a,
        // -1 gives ff and 127 gives 7f. The limit of -1 means no limit.
        assertEquals("0aff7f", ArraysKt.joinToString(new byte[]{10, -1, 127}, "", "", "", -1, "", f(9)));
        Command run = new Command();
        assertEquals(List.of(run), CollectionsKt.filter(List.of(new ViewCmdType(), run), f(11)));
        List<String> refreshed = new ArrayList<>();
        new AppActionDispatcher(12).invoke((Refreshable) () -> refreshed.add("ok"));
        assertEquals(List.of("ok"), refreshed);

        AppVoteRecord low = new AppVoteRecord(1);
        AppVoteRecord high = new AppVoteRecord(5);
        // As a sort key, f(20) puts the record built with 1 before the one built with 5. f(21)
        // maps each record back to that number.
        assertEquals(List.of(low, high), CollectionsKt.sortedWith(List.of(high, low), ComparisonsKt.compareBy(f(20))));
        assertEquals(List.of(5, 1), CollectionsKt.map(List.of(high, low), f(21)));
        assertEquals(List.of("mono"), CollectionsKt.map(List.of(new AnyconsConfig.AnyconsVariant("mono")), f(13)));

        InviteItem item = new InviteItem();
        // Action 18 sets the item's flag and two tag segments.
        new AppActionDispatcher(18).invoke(item);
        assertEquals("true[voting, anycons]", item.flag + item.segments.toString());
    }
}
