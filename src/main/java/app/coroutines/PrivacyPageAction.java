/*
 * Fills privacy dialogs and settings pages for a SettingsPage. invoke casts its argument to a
 * DialogBuilder or an AlertDialogHost, chosen by step. It then adds texts, toggles, items and
 * buttons whose callbacks point back to the owner, and returns CompletedResult.COMPLETED. Steps 0
 * and 1 build the marketing and functional analytics consent dialogs. Step 2 builds the app
 * categorization page, step 3 its disable confirmation and step 4 the wellbeing initiative page.
 * Any other step builds the privacy settings overview.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bitpit.launcher.R;

/**
 * step is fixed at construction, so an instance always builds the same screen. owner supplies the
 * analytics, wellbeing and preference state the screens start from.
 */
public final class PrivacyPageAction implements ActionFunction {
    public final int step;
    public final SettingsPage owner;

    public PrivacyPageAction(SettingsPage settingsPage, int step) {
        this.step = step;
        this.owner = settingsPage;
    }

    /**
     * The argument must match the step: a DialogBuilder for 0, 1 and 3, and an AlertDialogHost for
     * 2, 4 and the default. Any other type makes the cast throw ClassCastException.
     */
    @Override
    public final Object invoke(Object alertDialogBuilder) {
        SettingsPage settingsPage = this.owner;
        switch (this.step) {
            case 0: {

                Context context = ((DialogBuilder)alertDialogBuilder).context;
                DialogBuilder builder = (DialogBuilder) alertDialogBuilder;

                CharSequence message = AnalyticsDialogs.buildMessage(context, R.string.privacy_marketing_analytics_dialog_title, builder, R.string.privacy_marketing_analytics_description);

                // The concatenation_space format appends the ad-free hint to the built message.
                // This hint is one of the differences between step 0 and the functional dialog in
                // step 1.
                String string = context.getString(R.string.concatenation_space, new Object[]{message, context.getText(R.string.privacy_marketing_analytics_description_app_itself_is_ad_free_hint)});
                builder.setMessage(string, ConsentListener.create(settingsPage.settings.owner.analyticsSetting));

                // The neutral control starts from the current marketing consent. ConsentCallback
                // gets kind 1 here and kind 0 for functional analytics in step 1.
                builder.setNeutral(((AnalyticsManager) settingsPage.analytics).isMarketingEnabled(), null, new ConsentCallback(settingsPage, null, 1));

                return CompletedResult.COMPLETED;
            }
            case 1: {

                Context context = ((DialogBuilder)alertDialogBuilder).context;
                DialogBuilder builder = (DialogBuilder) alertDialogBuilder;

                builder.setMessage(AnalyticsDialogs.buildMessage(context, R.string.privacy_functional_analytics_dialog_title, builder, R.string.privacy_functional_analytics_description), ConsentListener.create(settingsPage.settings.owner.analyticsSetting));
                builder.setNeutral(((AnalyticsManager) settingsPage.analytics).isFunctionalEnabled(), null, new ConsentCallback(settingsPage, null, 0));

                return CompletedResult.COMPLETED;
            }
            case 2: {
                Context context = ((AlertDialogHost)alertDialogBuilder).context;
                AlertDialogHost alertDialogHost = ((AlertDialogHost)alertDialogBuilder);

                alertDialogHost.setTitle(context.getText(R.string.app_categorization_title), null);
                alertDialogHost.expanded = true;
                // Same key as the confirmation dialog in step 3.
                alertDialogHost.key = "APP_CATEGORIZATION";

                Drawable drawable = alertDialogHost.getDrawable(R.drawable.ic_ip_act_globe);
                // Items are numbered 0, 1 and 2 in the order they are added. The summary added
                // between items 1 and 2 names the page title through features_using.
                AlertDialogHost.addItem$default(alertDialogHost, 0, context.getString(R.string.app_categorization_notice_data), context.getString(R.string.app_categorization_notice_data_description_2), drawable, null, false, 880);

                drawable = alertDialogHost.getDrawable(R.drawable.ic_ip_act_shield);
                AlertDialogHost.addItem$default(alertDialogHost, 1, context.getString(R.string.app_categorization_notice_privacy), context.getString(R.string.app_categorization_notice_privacy_description_2), drawable, null, false, 880);

                CharSequence title = context.getText(R.string.app_categorization_title);
                AlertDialogHost.setSummary$default(alertDialogHost, context.getString(R.string.features_using, new Object[]{title}));

                Drawable drawable2 = alertDialogHost.getDrawable(R.drawable.ic_ip_act_pen_tool);
                AlertDialogHost.addItem$default(alertDialogHost, 2, context.getString(R.string.icon_assistant), context.getString(R.string.app_categorization_usage_icon_assistant_description), drawable2, null, false, 880);

                CharSequence learnMore = context.getText(R.string.button_learn_more);
                AlertDialogHost.addButton$default(alertDialogHost, learnMore, new ButtonAction(3, 0, null), 2);

                // The toggle is added after build. It starts from the stored categorization
                // permission, which reads as false when the preference was never written. The
                // overview reads the same key.
                alertDialogHost.build();

                boolean categorizationEnabled = settingsPage.prefs.sharedPrefs.getBoolean("bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION", false);
                alertDialogHost.setToggle(categorizationEnabled, null, new PermissionCallback(settingsPage, null, 0));

                return CompletedResult.COMPLETED;
            }
            case 3: {

                Context context = ((DialogBuilder)alertDialogBuilder).context;
                DialogBuilder builder = (DialogBuilder) alertDialogBuilder;

                builder.setSummary(context.getText(R.string.are_you_sure));

                DialogBuilder.addMessage$default(builder, context.getString(R.string.app_categorization_disable_warning), 6);

                // Matches the key of the categorization page in step 2.
                builder.key = "APP_CATEGORIZATION";

                DialogBuilder.addButton$default(builder, context.getText(R.string.button_i_understand), null, false, false, new DisableCallback(settingsPage, null, 1), 62);

                DialogBuilder.show$default(builder);

                return CompletedResult.COMPLETED;
            }
            case 4: {

                Context context = ((AlertDialogHost)alertDialogBuilder).context;
                AlertDialogHost alertDialogHost = ((AlertDialogHost)alertDialogBuilder);

                alertDialogHost.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
                alertDialogHost.iconRes = R.drawable.ic_ip_act_sapling;
                alertDialogHost.checkable = true;
                alertDialogHost.expanded = true;
                alertDialogHost.setLink(context.getText(R.string.wellbeing_initiative_v2_overall_goal), "https://help.app.example/article/120-digital-wellbeing-initiative");

                SettingsPage.addHeader(alertDialogHost);
                SettingsPage.addDivider$default(alertDialogHost);

                // When the user is not opted in, the page offers count me in (OptInCallback) and
                // no thanks (RequestCallback 2). When opted in, it offers a data request
                // (RequestCallback 3) and a toggle set to true, since this branch already knows
                // the state.
                if (!((WellbeingManager) settingsPage.wellbeing).isOptedIn()) {
                    AlertDialogHost.addAction$default(alertDialogHost, context.getText(R.string.button_count_me_in), null, new OptInCallback(settingsPage, null, 0), 6);
                    AlertDialogHost.addAction$default(alertDialogHost, context.getText(R.string.button_no_thanks), null, new RequestCallback(settingsPage, null, 2), 6);
                } else {
                    AlertDialogHost.addAction$default(alertDialogHost, context.getText(R.string.analytics_request_data), null, new RequestCallback(settingsPage, null, 3), 6);
                    alertDialogHost.setToggle(true, null, new PermissionCallback(settingsPage, null, 1));
                }

                return CompletedResult.COMPLETED;
            }
            default: {
                Context context = ((AlertDialogHost)alertDialogBuilder).context;
                AlertDialogHost host = (AlertDialogHost) alertDialogBuilder;

                // checkable is set here and in step 4, but not in step 2.
                host.setTitle(context.getText(R.string.pref_privacy_settings), null);
                host.iconRes = R.drawable.ic_ip_act_lock;
                host.checkable = true;
                AlertDialogHost.addMessage$default(host, context.getText(R.string.privacy_settings_dialog_message), false, 14);

                CharSequence marketingTitle = context.getText(R.string.privacy_marketing_analytics_title);
                CharSequence marketingDescription = context.getText(R.string.privacy_marketing_analytics_description);
                // Joins the description and the ad-free hint with concatenation_space, as step 0
                // does, but through TextBuilder with ChoiceItem kinds 1 and 6.
                SpannableStringBuilder marketingSummary = TextBuilder.build(context, R.string.concatenation_space, new ChoiceItem[]{new ChoiceItem(1, marketingDescription), new ChoiceItem(6, context.getText(R.string.privacy_marketing_analytics_description_app_itself_is_ad_free_hint))});
                boolean isMarketing = ((AnalyticsManager) settingsPage.analytics).isMarketingEnabled();
                // ToggleCallback ids are 2 for marketing, 3 for functional, 0 for wellbeing and 1
                // for categorization. Each toggle starts from the state read just before it.
                AlertDialogHost.addToggle$default(host, "bitpit.launcher.key.MARKETING_ANALYTICS_ENABLED", marketingTitle, marketingSummary, null, new ToggleCallback(settingsPage, 2), isMarketing, 424);

                CharSequence functionalTitle = context.getText(R.string.privacy_functional_analytics_title);
                CharSequence functionalDescription = context.getText(R.string.privacy_functional_analytics_description);
                boolean functionalEnabled = ((AnalyticsManager) settingsPage.analytics).isFunctionalEnabled();
                AlertDialogHost.addToggle$default(host, "bitpit.launcher.key.ANALYTICS", functionalTitle, functionalDescription, null, new ToggleCallback(settingsPage, 3), functionalEnabled, 424);

                CharSequence essentialTitle = context.getText(R.string.privacy_essential_analytics_title);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(context.getText(R.string.privacy_essential_analytics_description));
                CharSequence piece = context.getText(R.string.button_learn_more);
                // begin is where the appended text starts. It holds a placeholder ?, then the
                // narrow no-break space U+202F, which keeps the icon on the same line as the link,
                // then the learn-more text.
                int begin = ssb.length();
                ssb.append("?");
                ssb.append('\u202f');
                ssb.append(piece);
                // Example: with a 40-char description, begin is 40, ? is at 40, the space at 41
                // and end is 42. The clickable span covers 42 up to 42 plus the learn-more length,
                // and the image span covers only the ? from 40 to 41.
                int end = begin + 2;
                ssb.setSpan(new ClickableSpanFactory(1, new LinkTarget(4)), end, end + piece.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
                ssb.setSpan(new ImageSpanFactory(drawable, 1.2f, true), begin, begin + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AlertDialogHost.addPreference$default(host, "essential_analytics", essentialTitle, ssb, null, new ProceedCallback(0, settingsPage), 472);
                // The wellbeing and categorization toggles are added after build, while the
                // analytics entries come before it.
                host.build();

                boolean optedIn = ((WellbeingManager) settingsPage.wellbeing).isOptedIn();
                AlertDialogHost.addToggle$default(host, "bitpit.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", context.getText(R.string.digital_wellbeing_initiative), context.getText(R.string.digital_wellbeing_initiative_description), host.getDrawable(R.drawable.ic_ip_act_sapling), new ToggleCallback(settingsPage, 0), optedIn, 416);

                CharSequence categorizationTitle = context.getText(R.string.app_categorization_title);
                CharSequence categorizationDescription = context.getText(R.string.app_categorization_description);
                // Same stored permission as step 2, also read as false when the preference is
                // unset.
                boolean categorizationEnabled = settingsPage.prefs.sharedPrefs.getBoolean("bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION", false);
                AlertDialogHost.addToggle$default(host, "bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION", categorizationTitle, categorizationDescription, host.getDrawable(R.drawable.ic_ip_act_category), new ToggleCallback(settingsPage, 1), categorizationEnabled, 416);

                return CompletedResult.COMPLETED;
            }
        }
    }
}
