package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.text.Spanned;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.usage.survey.SurveyResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    Database database = DatabaseProviderTest.start();
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void dialogsShowTheirTextsAndTheirButtonsClose() {
        Object[][] cases = {
                {11, "Deep links check", "Cannot check that on below Android 12", null},
                {12, "Deep links check", "UserState is null", null},
                {13, "Success", null, "OK"},
                {17, null, "Help us learn how the launcher affects your wellbeing.", "Count me in"},
                {19, "Was there phone use today that you did not want?", "No location was found with that name.", "OK"},
                {20, "Stop receiving surveys?", "You will not be asked any more survey questions.", "Confirm"},
                {21, null, "How did you discover this launcher?", null},
                {22, "Usage breaker Enabled", null, "OK"},
                {23, "Downloading icon categories failed", "The icon categories could not be downloaded. Check your connection and try again later.", "OK"},
                {26, "✅ Event overlay on", null, "OK"}};
        for (Object[] c : cases) {
            int id = (int) c[0];
            DialogBuilder builder = id == 17 || id == 21 ? new AlertDialogHost(activity) : new DialogBuilder(activity);
            assertSame(CompletedResult.INSTANCE, new DatabaseMigration(id).invoke(builder));
            AlertDialog dialog = builder.show();
            assertEquals(c[1], builder.title == null ? null : builder.title.toString());
            if (c[2] != null) assertEquals(c[2], builder.message.toString());
            if (c[3] != null) {
                assertEquals(c[3], dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
                assertFalse(String.valueOf(id), dialog.isShowing());
            }
            dialog.dismiss();
        }
        AlertDialogHost survey = new AlertDialogHost(activity);
        new DatabaseMigration(21).invoke(survey);
        survey.show();
        assertEquals("I prefer not to answer", survey.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(((TextView) survey.content.findViewWithTag("GooglePlayStore")).getText().toString().startsWith("Google Play Store\n"));
        CharSequence note = ((TextView) survey.content.getChildAt(survey.content.getChildCount() - 1)).getText();
        assertEquals(1, ((Spanned) note).getSpans(0, note.length(), ImageSpanFactory.class).length);
        AlertDialogHost tip = new AlertDialogHost(activity);
        new DatabaseMigration(17).invoke(tip);
        assertEquals(R.drawable.ic_ip_act_sapling, tip.iconRes);
        assertEquals(2, tip.content.getChildCount());
    }

    @Test
    public void surveyQuestionCategoryTextSortKeysAndTheFeedReset() {
        SurveyQuestion question = (SurveyQuestion) new DatabaseMigration(18).invoke(activity);
        assertEquals("How satisfied are you with how you use your phone?", question.title.toString());
        assertEquals(6, question.options.size());
        assertEquals(SurveyResponseType.VERY_SATISFIED, question.options.get(5).response);
        assertEquals("I use my phone just as I want to", question.options.get(5).description.toString());
        assertNull(question.options.get(1).description);

        assertEquals("WHEN 'call' THEN 1", new DatabaseMigration(2).invoke(NotificationCategory.CALL));
        assertEquals(2, new DatabaseMigration(24).invoke("GooglePlayStore"));
        assertEquals(6, new DatabaseMigration(24).invoke("Radio"));

        database.writable().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 3, 5, 0, 0), (1, 3, 6, 0, 1), (1, 0, 5, 0, 0)");
        DatabaseTransactions.runInTransaction(database, false, true, new DatabaseMigration(99));
        assertEquals("0", DatabaseUtils.stringForQuery(database.writable(), "SELECT group_concat(type) FROM Feed", null));
    }
}
