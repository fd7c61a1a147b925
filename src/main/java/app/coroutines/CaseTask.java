/*
 * Runs one of a set of unrelated callbacks, chosen by a fixed integer given at construction. The
 * branches cover several kinds of work: clearing the Feed table, filling in dialog builders and
 * alert dialogs for backup, restore, font and location prompts, and starting curve animations.
 * Others tag invite items, pass the sender on to every registered listener, or pull out a value or
 * test a character. Each branch casts the sender to the one type it expects, so the caller must
 * pair each index with a matching sender. Most branches return CompletedResult.INSTANCE, and the
 * rest return a computed value.
 */
package app.coroutines;

import android.content.Context;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.List;

/**
 * Single callback type whose behaviour is selected by the case index given at construction.
 */
public final class CaseTask implements ActionFunction {
    /**
     * Picks the branch taken by invoke and never changes for this instance; any value not matched
     * by cases 0 to 28 falls through to the default character test.
     */
    public final int caseIndex;

    /**
     * The index is not checked here, so an index such as 40 is accepted and later takes the
     * default branch.
     */
    public CaseTask(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object sender) {
        // Casting happens inside each branch, so an index paired with the wrong sender type fails
        // there with ClassCastException before any work is done.
        switch (caseIndex) {
            case 0: {
                // The statement has no WHERE clause, so a single step removes every row of Feed.
                DatabaseStatement statement = ((DatabaseConnection) sender).prepare("DELETE FROM Feed");
                // Closing in finally releases the statement even when step throws; that exception
                // then propagates and no result is returned.
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return CompletedResult.INSTANCE;
            }
            case 1:
                // Hands back the request's size as the result instead of the usual completion
                // marker.
                return ((SizedRequest) sender).getSize();
            case 2: {
                DialogBuilder builder = (DialogBuilder) sender;
                Context context = builder.context;
                // The message joins the restore-success text with a detail telling the user to
                // restart the launcher.
                DialogBuilder.setMessage$default(builder, TextBuilder.formatWithDetail(context, R.string.backup_restore_successful, builder, R.string.restart_launcher_to_apply_changes), 6);
                DialogBuilder.setPrimaryButton$default(builder, context.getText(R.string.button_okay), null, false, false, null, 126);
                // The builder's cancelable flag is cleared only after the message and button are
                // set.
                builder.cancelable = false;
                return CompletedResult.INSTANCE;
            }
            case 3: {
                DialogBuilder builder = (DialogBuilder) sender;
                // Cases 3, 6 and 16 share the same order: title, loading state, show, then the
                // cancelable flag is cleared.
                builder.setTitle(builder.context.getText(R.string.create_backup_loading_dialog_title));
                DialogBuilder.setLoading$default(builder);
                builder.show();
                builder.cancelable = false;
                return CompletedResult.INSTANCE;
            }
            case 4: {
                AlertDialogHost dialog = (AlertDialogHost) sender;
                Context context = dialog.context;
                // Builds the dialog that lists what a backup leaves out, namely wallpapers and
                // shortcuts, and tags its source as BACKUP.
                dialog.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                dialog.source = "BACKUP";
                AlertDialogHost.setMessage$default(dialog, context.getText(R.string.backup_not_included_dialog_description), false, 14);
                // Each item gets a fresh new Object() as its key, so the two item keys never equal
                // each other or any other key; the wallpapers text also has the user-themes title
                // inserted through a ChoiceItem.
                AlertDialogHost.addItem$default(dialog, new Object(), context.getText(R.string.backup_not_included_dialog_wallpapers_title), TextFormatter.format(context, R.string.backup_not_included_dialog_wallpapers_description_v2, new ChoiceItem[]{new ChoiceItem(3, context.getString(R.string.pref_user_themes_title))}), dialog.loadIcon(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                AlertDialogHost.addItem$default(dialog, new Object(), context.getText(R.string.category_shortcuts), context.getText(R.string.backup_not_included_dialog_shortcuts_description), dialog.loadIcon(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                // The neutral button runs a ButtonAction built with fixed arguments, while the
                // negative button only returns the user to the previous screen.
                AlertDialogHost.setNeutralButton$default(dialog, context.getText(R.string.button_learn_more), null, new ButtonAction(3, 2, null), 6);
                AlertDialogHost.setNegativeButton$default(dialog, context.getText(R.string.button_go_back), null, 6);
                return CompletedResult.INSTANCE;
            }
            case 5: {
                DialogBuilder builder = (DialogBuilder) sender;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.backup_restore_failed));
                builder.source = "BACKUP";
                // In this failure dialog the invalid-file cause and the OK label are combined into
                // the primary button's content.
                DialogBuilder.setPrimaryButton$default(builder, TextBuilder.formatWithButton(context, R.string.backup_restore_failed_cause_invalid_file, builder, 6, R.string.button_okay), null, false, false, null, 126);
                return CompletedResult.INSTANCE;
            }
            case 6: {
                DialogBuilder builder = (DialogBuilder) sender;
                builder.setTitle(builder.context.getText(R.string.restore_backup_loading_dialog_title));
                DialogBuilder.setLoading$default(builder);
                builder.show();
                builder.cancelable = false;
                return CompletedResult.INSTANCE;
            }
            case 7:
                ((ToggleState) sender).enabled = true;
                return CompletedResult.INSTANCE;
            case 8: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimationCompanion animationCompanion = BasePanner.Companion;
                AnimatorManager.Companion.getClass();
                // Cases 8 to 13 differ only in the arguments given to animate.
                animator.animate(0.1f, 3, 0);
                return CompletedResult.INSTANCE;
            }
            case 9: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimationCompanion animationCompanion = BasePanner.Companion;
                AnimatorManager.Companion.getClass();
                animator.animate(0.25f, 8, 0);
                return CompletedResult.INSTANCE;
            }
            case 10: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimationCompanion animationCompanion = BasePanner.Companion;
                AnimatorManager.Companion.getClass();
                animator.animate(0.2f, 3, 0);
                return CompletedResult.INSTANCE;
            }
            case 11: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimationCompanion animationCompanion = BasePanner.Companion;
                AnimatorManager.Companion.getClass();
                animator.animate(0.3f, 7, 0);
                return CompletedResult.INSTANCE;
            }
            case 12: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimationCompanion animationCompanion = BasePanner.Companion;
                AnimatorManager.Companion.getClass();
                animator.animate(0.2f, 5, 0);
                // Case 12 makes two animate calls, and only the second one passes a nonzero third
                // argument (10).
                animator.animate(0.2f, 2, 10);
                return CompletedResult.INSTANCE;
            }
            case 13: {
                CurveAnimator animator = (CurveAnimator) sender;
                AnimatorManager.Companion.getClass();
                animator.animate(0.1f, 3, 0);
                // Likewise, the second call here passes 500 as the third argument, while the first
                // passes 0.
                animator.animate(0.1f, 3, 500);
                return CompletedResult.INSTANCE;
            }
            case 14: {
                AlertDialogHost dialog = (AlertDialogHost) sender;
                // The dialog is tagged as coming from folder_location before any content is added.
                AlertDialogHost.setSource$default(6, dialog, "folder_location");
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
                AlertDialogHost.setMessage$default(dialog, context.getText(R.string.pop_up_location_selection_prompt), false, 14);
                // The two list items are keyed by PageLocation.HOME and PageLocation.ALL, so the
                // chosen item identifies a page location directly.
                AlertDialogHost.addListItem$default(dialog, PageLocation.HOME, context.getText(R.string.pop_up_location_selection_favorites), null, dialog.loadIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                AlertDialogHost.addListItem$default(dialog, PageLocation.ALL, context.getText(R.string.pop_up_location_selection_all_apps), null, dialog.loadIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                return CompletedResult.INSTANCE;
            }
            case 15: {
                DialogBuilder builder = (DialogBuilder) sender;
                Context context = builder.context;
                DialogBuilder.setMessage$default(builder, TextBuilder.formatWithDetail(context, R.string.error_unknown, builder, R.string.error_font_invalid), 6);
                DialogBuilder.setPrimaryButton$default(builder, context.getText(R.string.button_okay), null, false, false, null, 126);
                return CompletedResult.INSTANCE;
            }
            case 16: {
                DialogBuilder builder = (DialogBuilder) sender;
                builder.setTitle(builder.context.getText(R.string.downloading_fonts_title));
                builder.source = "FONT_CHOOSER";
                DialogBuilder.setLoading$default(builder);
                builder.show();
                builder.cancelable = false;
                return CompletedResult.INSTANCE;
            }
            case 17:
                // Iterating while holding Registry.lock keeps other code that synchronizes on the
                // same lock out of the list for the whole pass. Every listener receives the same
                // sender, in list order.
                synchronized (Registry.lock) {
                    List list = Registry.listeners;
                    // The size is read once before the loop, so the loop bound does not change
                    // partway through a pass.
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ((ActionFunction) list.get(index)).invoke(sender);
                    }
                }
                return CompletedResult.INSTANCE;
            case 18: {
                InviteItem inviteItem = (InviteItem) sender;
                // Cases 18 to 20 first configure the item with true and then add their tags in the
                // order written.
                InviteUtils.configure(inviteItem, true);
                inviteItem.addTag("account");
                inviteItem.addTag("sign-in");
                inviteItem.addTag("google");
                return CompletedResult.INSTANCE;
            }
            case 19: {
                InviteItem inviteItem = (InviteItem) sender;
                InviteUtils.configure(inviteItem, true);
                inviteItem.addTag("account");
                inviteItem.addTag("google-auth-session");
                return CompletedResult.INSTANCE;
            }
            case 20: {
                InviteItem inviteItem = (InviteItem) sender;
                InviteUtils.configure(inviteItem, true);
                inviteItem.addTag("account");
                inviteItem.addTag("attach");
                inviteItem.addTag("google");
                return CompletedResult.INSTANCE;
            }
            case 21: {
                DialogBuilder builder = (DialogBuilder) sender;
                // These strings are literals rather than string resources, so they are never
                // translated.
                builder.setTitle("Haptics Playground");
                DialogBuilder.setMessage$default(builder, "No vibrator found", 6);
                return CompletedResult.INSTANCE;
            }
            case 22:
                // Null is rejected outright; any other value has the wrong type
                if (sender == null) {
                    HomeCompanion companion = HomeActivity.Companion;
                    throw null;
                }
                throw new ClassCastException();
            case 23:
                // Returns the held value unchanged.
                return ((ValueHolder) sender).value;
            case 24: {
                UserEntity userEntity = (UserEntity) sender;
                return CompletedResult.INSTANCE;
            }
            case 25:
                // Cases 25 and 26 run the same code: they load the secondary box background
                // drawable from the holder's context and return what AttributeResolver makes of
                // it.
                return AttributeResolver.resolve(ThemeUtils.loadDrawable(((ThemeHolder) sender).context, R.drawable.box_background_secondary));
            case 26:
                return AttributeResolver.resolve(ThemeUtils.loadDrawable(((ThemeHolder) sender).context, R.drawable.box_background_secondary));
            case 27:
                // Cases 27 and 28 return true only for a hyphen. A null sender fails with
                // NullPointerException when it is unboxed.
                return ((Character) sender).charValue() == '-';
            case 28:
                return ((Character) sender).charValue() == '-';
            default: {
                // Unboxing throws NullPointerException on a null sender; otherwise 'T' or 't'
                // gives true and any other character, for example 'f', gives false.
                char charValue = (Character) sender;
                return charValue == 'T' || charValue == 't';
            }
        }
    }
}
