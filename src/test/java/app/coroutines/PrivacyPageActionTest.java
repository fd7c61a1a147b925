package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPageActionTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    SettingsPage page = new SettingsPage(activity, prefs);

    <T extends DialogBuilder> T open(T builder, int step) {
        assertEquals(CompletedResult.COMPLETED, new PrivacyPageAction(page, step).invoke(builder));
        builder.show();
        return builder;
    }

    static Switch firstSwitch(DialogBuilder builder) {
        for (int i = 0; i < builder.content.getChildCount(); i++) {
            if (builder.content.getChildAt(i) instanceof Switch) return (Switch) builder.content.getChildAt(i);
        }
        throw new AssertionError("no switch");
    }

    String nextUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void consentDialogsShowTheirTextAndStoreTheSwitch() {
        DialogBuilder marketing = open(new DialogBuilder(activity), 0);
        assertEquals("Marketing analytics", shadowOf(marketing.dialog).getTitle().toString());
        assertEquals("Shares how you found the launcher, so we know which campaigns work. The launcher itself stays ad-free.",
                shadowOf(marketing.dialog).getMessage().toString());
        assertTrue(((TextView) marketing.dialog.findViewById(android.R.id.message)).getMovementMethod() instanceof LinkMovementMethod);
        assertFalse(firstSwitch(marketing).isChecked());
        firstSwitch(marketing).performClick();
        assertTrue(prefs.getBoolean(AnalyticsManager.MARKETING, false));

        prefs.edit().putBoolean(AnalyticsManager.FUNCTIONAL, true).apply();
        DialogBuilder functional = open(new DialogBuilder(activity), 1);
        assertEquals("Functional analytics", shadowOf(functional.dialog).getTitle().toString());
        assertTrue(firstSwitch(functional).isChecked());
        firstSwitch(functional).performClick();
        assertFalse(prefs.getBoolean(AnalyticsManager.FUNCTIONAL, true));
    }

    @Test
    public void categorizationNoticeAndItsDisableConfirmation() {
        prefs.edit().putBoolean(SettingsPage.CATEGORIZATION, true).apply();
        AlertDialogHost notice = open(new AlertDialogHost(activity), 2);
        assertEquals("App categorization", shadowOf(notice.dialog).getTitle().toString());
        assertEquals("APP_CATEGORIZATION", notice.key);
        assertTrue(((TextView) notice.content.findViewWithTag(2)).getText().toString().startsWith("Icon assistant\n"));
        assertEquals("Features using App categorization", ((TextView) notice.content.getChildAt(2)).getText().toString());
        notice.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.intent.action.VIEW https://help.app.example/article/0", nextUrl());

        Switch toggle = firstSwitch(notice);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Turning it off only asks: the preference holds until the user confirms.
        assertTrue(prefs.getBoolean(SettingsPage.CATEGORIZATION, false));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals("I understand", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean(SettingsPage.CATEGORIZATION, true));
    }

    @Test
    public void wellbeingPageJoinsOrRequestsDataAndLeaves() {
        AlertDialogHost join = open(new AlertDialogHost(activity), 4);
        assertEquals("Digital wellbeing initiative", shadowOf(join.dialog).getTitle().toString());
        TextView link = (TextView) join.content.getChildAt(0);
        link.performClick();
        assertEquals("android.intent.action.VIEW https://help.app.example/article/120-digital-wellbeing-initiative", nextUrl());
        View countMeIn = join.content.getChildAt(join.content.getChildCount() - 2);
        assertEquals("Count me in", ((TextView) countMeIn).getText().toString());
        countMeIn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WellbeingManager.VERSION, prefs.getInt(WellbeingManager.OPT_IN_VERSION, 0));
        assertFalse(join.dialog.isShowing());

        AlertDialogHost joined = open(new AlertDialogHost(activity), 4);
        TextView request = (TextView) joined.content.getChildAt(joined.content.getChildCount() - 2);
        assertEquals("Request my data", request.getText().toString());
        request.performClick();
        assertEquals("android.intent.action.SENDTO mailto:", nextUrl());
        AlertDialogHost again = open(new AlertDialogHost(activity), 4);
        firstSwitch(again).performClick();
        assertFalse(((WellbeingManager) page.wellbeing).isOptedIn());
    }

    @Test
    public void overviewShowsEachChoiceAndStoresItsToggle() {
        prefs.edit().putBoolean(SettingsPage.CATEGORIZATION, true).apply();
        AlertDialogHost overview = open(new AlertDialogHost(activity), 9);
        assertEquals("Privacy settings", shadowOf(overview.dialog).getTitle().toString());
        assertEquals("Choose what the launcher may share to improve itself.", shadowOf(overview.dialog).getMessage().toString());
        Switch marketing = overview.content.findViewWithTag(AnalyticsManager.MARKETING);
        assertTrue(marketing.getText().toString().endsWith("campaigns work. The launcher itself stays ad-free."));
        assertFalse(marketing.isChecked());
        marketing.performClick();
        assertTrue(prefs.getBoolean(AnalyticsManager.MARKETING, false));
        assertTrue(((Switch) overview.content.findViewWithTag(SettingsPage.CATEGORIZATION)).isChecked());
        assertFalse(((Switch) overview.content.findViewWithTag(WellbeingManager.OPT_IN_VERSION)).isChecked());

        // Essential analytics: an icon on the placeholder, then a link over "Learn more" alone.
        TextView essential = overview.content.findViewWithTag("essential_analytics");
        Spanned text = (Spanned) essential.getText();
        ClickableSpanFactory span = text.getSpans(0, text.length(), ClickableSpanFactory.class)[0];
        assertEquals("Learn more", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        ImageSpanFactory icon = text.getSpans(0, text.length(), ImageSpanFactory.class)[0];
        assertEquals("?", text.subSequence(text.getSpanStart(icon), text.getSpanEnd(icon)).toString());
        span.onClick(essential);
        assertEquals("android.intent.action.VIEW https://help.app.example/article/4", nextUrl());
    }
}
