/*
 * Builds each privacy dialog by running PrivacyPageAction with a step number against a builder,
 * shows it, and checks its text, switches, links and stored preferences. It relies on the
 * activity, prefs and the dialog helpers title and press inherited from DialogJobs. Step 0 is
 * marketing consent, 1 functional consent, 2 the categorization notice, 4 the wellbeing page and 9
 * the overview.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class PrivacyPageActionTest extends DialogJobs {
    SettingsPage page = new SettingsPage(activity, prefs);

    <T extends DialogBuilder> T open(T builder, int step) {
        // The action must return COMPLETED and fill the builder first, and only then is the dialog
        // shown.
        assertEquals(CompletedResult.COMPLETED, new PrivacyPageAction(page, step).invoke(builder));
        builder.show();
        return builder;
    }

    AlertDialogHost host(int step) {
        return open(new AlertDialogHost(activity), step);
    }

    static Switch firstSwitch(DialogBuilder b) {
        // Returns the first Switch among the content's children, in child order.
        for (int i = 0; ; i++) if (b.content.getChildAt(i) instanceof Switch) return (Switch) b.content.getChildAt(i);
    }

    static TextView row(DialogBuilder b, int fromEnd) {
        // fromEnd counts from the end, so 1 is the last child and 2 the one before it.
        return (TextView) b.content.getChildAt(b.content.getChildCount() - fromEnd);
    }

    String nextUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Joins the next started intent's action and data with a space, for one string comparison.
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void consentDialogsShowTheirTextAndStoreTheSwitch() {
        DialogBuilder marketing = open(new DialogBuilder(activity), 0);
        assertEquals("Marketing analytics", title(marketing.dialog));
        assertTrue(shadowOf(marketing.dialog).getMessage().toString().endsWith("work. The launcher itself stays ad-free."));
        firstSwitch(marketing).performClick();
        assertTrue(prefs.getBoolean(AnalyticsManager.MARKETING, false));

        // With the preference preset to true, the functional switch must open checked, and one
        // click must store false.
        prefs.edit().putBoolean(AnalyticsManager.FUNCTIONAL, true).apply();
        Switch functional = firstSwitch(open(new DialogBuilder(activity), 1));
        assertTrue(functional.isChecked());
        functional.performClick();
        assertFalse(prefs.getBoolean(AnalyticsManager.FUNCTIONAL, true));
    }

    @Test
    public void categorizationNoticeAndItsDisableConfirmation() {
        prefs.edit().putBoolean(SettingsPage.CATEGORIZATION, true).apply();
        AlertDialogHost notice = host(2);
        // The neutral button opens help article 0 in a browser view intent.
        press(notice.dialog, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("android.intent.action.VIEW https://help.app.example/article/0", nextUrl());

        Switch categorization = firstSwitch(notice);
        categorization.performClick();
        // Cancelling the confirmation and idling the looper lets the cancel handling run before
        // the switch is checked.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        // A cancelled question leaves the preference and the switch on.
        assertTrue(categorization.isChecked());
        categorization.performClick();
        // Turning it off only asks: the preference holds until the user confirms.
        assertTrue(prefs.getBoolean(SettingsPage.CATEGORIZATION, false));
        assertEquals("I understand", press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE));
        assertFalse(prefs.getBoolean(SettingsPage.CATEGORIZATION, true));
    }

    @Test
    public void wellbeingPageJoinsOrRequestsDataAndLeaves() {
        // Before opting in, the second-to-last row reads Count me in; clicking it stores VERSION
        // and closes the dialog. Once opted in, the same row reads Request my data and opens a
        // mailto intent. The switch in a third dialog opts out.
        AlertDialogHost join = host(4);
        assertEquals("Count me in", row(join, 2).getText().toString());
        row(join, 2).performClick();
        assertEquals(WellbeingManager.VERSION, prefs.getInt(WellbeingManager.OPT_IN_VERSION, 0));
        assertFalse(join.dialog.isShowing());

        AlertDialogHost joined = host(4);
        assertEquals("Request my data", row(joined, 2).getText().toString());
        row(joined, 2).performClick();
        assertEquals("android.intent.action.SENDTO mailto:", nextUrl());
        firstSwitch(host(4)).performClick();
        assertFalse(((WellbeingManager) page.wellbeing).isOptedIn());
    }

    @Test
    public void overviewStoresItsTogglesAndLinksEssentialAnalytics() {
        AlertDialogHost overview = host(9);
        assertEquals("Privacy settings", title(overview.dialog));
        // The overview's switches are tagged with their preference keys, so each one can be found
        // by the key it writes.
        Switch marketing = overview.content.findViewWithTag(AnalyticsManager.MARKETING);
        assertFalse(marketing.isChecked());
        marketing.performClick();
        assertTrue(prefs.getBoolean(AnalyticsManager.MARKETING, false));

        // The link covers "Learn more" alone, after the icon's placeholder.
        TextView essential = overview.content.findViewWithTag("essential_analytics");
        Spanned text = (Spanned) essential.getText();
        ClickableSpanFactory link = text.getSpans(0, text.length(), ClickableSpanFactory.class)[0];
        assertEquals("? Learn more", text.subSequence(text.getSpanStart(link) - 2, text.getSpanEnd(link)).toString().replace('\u202f', ' '));
        link.onClick(essential);
        assertEquals("android.intent.action.VIEW https://help.app.example/article/4", nextUrl());
    }
}
