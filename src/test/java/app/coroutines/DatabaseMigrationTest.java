/*
 * Drives DatabaseMigration, whose constructor id picks one body, through its branches. Depending
 * on the id, a body fills a dialog builder, builds a survey question, maps a category or package
 * name to a sort value, or resets Feed rows inside a transaction. Both tests share the Database
 * returned by DatabaseProviderTest.start and a HomeActivity set up by Robolectric. Each dialog
 * body must be invoked on its builder before show is called, because the shown title and message
 * are read back from the builder afterwards.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.widget.Button;
import android.widget.TextView;

import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    /**
     * start sets up its own HomeActivity and returns the Database that setup bound in
     * ServiceLocator; the activity on the next line is a second, separate one.
     */
    Database database = DatabaseProviderTest.start();
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void dialogsShowTheirTextsAndTheirButtonsClose() {
        // Each case is the two-digit id, the positive button label in brackets, then title and
        // message. Only a prefix is compared, so a long message can be cut short. For example, id
        // 13 expects button OK, title Success and a null message.
        String[] cases = {
                "11 [] Deep links check: Cannot check that on below Android 12",
                "12 [] Deep links check: UserState is null",
                "13 [OK] Success: null",
                "17 [Count me in] null: Help us learn how the launcher affects your wellbeing.",
                "19 [OK] Was there phone use today that you did not want?: No location was found with that name.",
                "20 [Confirm] Stop receiving surveys?: You will not be asked any more survey questions.",
                "21 [] null: How did you discover this launcher?",
                "22 [OK] Usage breaker Enabled: null",
                "23 [OK] Downloading icon categories failed: Check your connection and try again later.",
                "26 [OK] ✅ Event overlay on: Note: while the overlay is active, Android blocks some buttons"};
        for (String expected : cases) {
            int id = Integer.parseInt(expected.substring(0, 2));
            // Ids 17 and 21 need an AlertDialogHost rather than a plain DialogBuilder; id 21 is
            // built again below so its content views can be checked.
            DialogBuilder builder = id == 17 || id == 21 ? new AlertDialogHost(activity) : new DialogBuilder(activity);
            assertSame(CompletedResult.INSTANCE, new DatabaseMigration(id).invoke(builder));
            AlertDialog dialog = builder.show();
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Rebuilds the same shape as a case string so that startsWith can match it; a null
            // title or message is printed as null, as in cases 13 and 17.
            String shown = id + " [" + ok.getText() + "] " + builder.title + ": " + builder.message;
            assertTrue(shown, shown.startsWith(expected));
            // Clicking the button and then idling the main looper lets any posted dismiss run
            // before isShowing is checked.
            ok.performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(expected, dialog.isShowing());
        }
        AlertDialogHost survey = new AlertDialogHost(activity);
        new DatabaseMigration(21).invoke(survey);
        survey.show();
        // The survey host holds seven child views; the last one is a TextView whose text carries
        // exactly one ImageSpanFactory span.
        assertEquals(7, survey.content.getChildCount());
        CharSequence note = ((TextView) survey.content.getChildAt(6)).getText();
        assertEquals(1, ((Spanned) note).getSpans(0, note.length(), ImageSpanFactory.class).length);
    }

    @Test
    public void surveyQuestionCategoryTextSortKeysAndTheFeedReset() {
        // Id 18 returns a SurveyQuestion with six options; the sixth has a description and the
        // second has none.
        SurveyQuestion question = (SurveyQuestion) new DatabaseMigration(18).invoke(activity);
        assertEquals(6, question.options.size());
        assertEquals("I use my phone just as I want to", question.options.get(5).description.toString());
        assertNull(question.options.get(1).description);

        // Id 2 turns a NotificationCategory into a SQL CASE fragment; id 24 maps names to sort
        // keys, GooglePlayStore to 2 and Radio to 6.
        assertEquals("WHEN 'call' THEN 1", new DatabaseMigration(2).invoke(NotificationCategory.CALL));
        assertEquals(2, new DatabaseMigration(24).invoke("GooglePlayStore"));
        assertEquals(6, new DatabaseMigration(24).invoke("Radio"));

        // Feed columns here are id, type, item_id and then four more. Two rows have type 3 and one
        // has type 0. After body 99 runs in the transaction, only the type 0 row is left, so the
        // query gives "0".
        database.writable().execSQL("INSERT INTO Feed VALUES (1, 3, 5, 0, 0, 0, 0), (1, 3, 6, 0, 1, 0, 0), (1, 0, 5, 0, 0, 0, 0)");
        DatabaseTransactions.runInTransaction(database, false, true, new DatabaseMigration(99));
        assertEquals("0", DatabaseProviderTest.rows(database.writable(), "SELECT type FROM Feed"));
    }
}
