/*
 * Runs one of many small tasks through a single invoke(Object) call, chosen by the integer action
 * fixed at construction. The tasks are SQLite-style queries over the App and Activity tables,
 * dialog setup on DialogBuilder, curve animation starts, finishing an activity, and simple value
 * extraction. The argument's runtime type depends on the action, so a caller must pass the object
 * that case casts to. Every query case prepares a statement from the CursorSource, reads its rows
 * and closes the statement in a finally block. Any Throwable raised inside leaves through
 * sneakyThrow unchanged.
 */
package app.coroutines;

import android.app.Activity;
import android.content.Context;

import bitpit.launcher.R;
import bitpit.launcher.icon.anycon_voting.AppVoteRecord;
import bitpit.launcher.icon.icon_pack.anycons.AnyconsConfig;
import bitpit.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppActionDispatcher implements ActionFunction {
    // Selects which action invoke() runs.
    public final int action;

    public AppActionDispatcher(final DatabaseTable host, final int action) {
        this.action = action;
    }

    public AppActionDispatcher(final int action) {
        this.action = action;
    }
    
    /**
     * Casts o to whatever type the selected case needs, so a mismatched argument fails with
     * ClassCastException. Cases that only cause side effects return CompletedResult.INSTANCE; the
     * others return the queried or extracted value, which may be null in the MAX(id) case.
     */
    @Override
    public final Object invoke(final Object o) {
        // Wraps the whole switch so every failure, including a bad cast, reaches the single catch
        // below.
        try {
            switch (this.action) {
                case 0: {
                    final PreparedStatement statement = ((CursorSource)o).prepare("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
                    boolean exists;
                    try {
                        // The index 1 addresses the query's only ? placeholder, since statement
                        // parameters are 1-based.
                        statement.bindLong(1, 8L);
                        // EXISTS always yields one row holding 0 or 1. The next() check still
                        // guards against an empty result, which reads as false rather than
                        // failing.
                        exists = statement.next() && (int)statement.getLong(0) != 0;
                    }
                    finally {
                        statement.close();
                    }
                    return exists;
                }
                case 1: {
                    final Activity activity = (BaseActivity)o;
                    // HomeActivity is never finished here, so the home screen stays alive while
                    // any other activity closes.
                    if (!(activity instanceof HomeActivity)) {
                        activity.finish();
                    }
                    return CompletedResult.INSTANCE;
                }
                case 2: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.app_options_add_to_home_screen));
                    // Unlike the other dialog cases, which only configure the builder, this case
                    // shows the dialog at once after setting its title.
                    DialogBuilder.show(dialogBuilder);
                    return CompletedResult.INSTANCE;
                }
                case 3: {
                    ((CurveAnimator)o).animate(0.2f, 8, 0);
                    return CompletedResult.INSTANCE;
                }
                case 4: {
                    ((CurveAnimator)o).animate(0.25f, 7, 0);
                    return CompletedResult.INSTANCE;
                }
                case 5: {
                    ((CurveAnimator)o).animate(0.5f, 2, 0);
                    return CompletedResult.INSTANCE;
                }
                case 6: {
                    ((CurveAnimator)o).animate(0.4f, 8, 0);
                    return CompletedResult.INSTANCE;
                }
                case 7: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    final Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.thank_you));
                    // Icon and primary button are set after the title on the same builder, so the
                    // order of these calls only affects its configuration.
                    DialogBuilder.setIcon(dialogBuilder, R.drawable.ic_ip_act_heart, 2);
                    DialogBuilder.setPrimaryButton(dialogBuilder, Text.ofAction(context, R.string.wellbeing_initiative_thank_you, dialogBuilder, 6, R.string.button_okay), null, false, false, null, 126);
                    return CompletedResult.INSTANCE;
                }
                case 8: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.privacy_functional_analytics_dialog_title));
                    DialogBuilder.setPrimaryButton(dialogBuilder, Text.ofAction(dialogBuilder.context, R.string.restart_launcher_to_apply_changes, dialogBuilder, 6, R.string.button_okay), null, false, false, null, 126);
                    return CompletedResult.INSTANCE;
                }
                case 9: {
                    final Byte b = (Byte)o;
                    // The Byte is boxed into a one-element Object array for the varargs call. %02x
                    // formats a negative Byte as its unsigned value, so 10 gives "0a" and -1 gives
                    // "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b) }, 1));
                }
                case 10: {
                    final LottieAnimationView view = (LottieAnimationView)o;
                    return CompletedResult.INSTANCE;
                }
                case 11: {
                    // XOR with true negates the instanceof test, returning true for any command
                    // that is not a ViewCmdType.
                    return ((Command)o) instanceof ViewCmdType ^ true;
                }
                case 12: {
                    ((Refreshable)o).refresh();
                    return CompletedResult.INSTANCE;
                }
                case 13: {
                    final AnyconsConfig.AnyconsVariant key = (AnyconsConfig.AnyconsVariant)o;
                    return key.getSerialized();
                }
                case 14: {
                    ((CurveAnimator)o).animate(0.33f, 1, 10);
                    return CompletedResult.INSTANCE;
                }
                case 15: {
                    ((CurveAnimator)o).animate(0.33f, 1, 10);
                    return CompletedResult.INSTANCE;
                }
                case 16: {
                    ((CurveAnimator)o).animate(0.33f, 1, 10);
                    return CompletedResult.INSTANCE;
                }
                case 17: {
                    final ActionTarget target = (ActionTarget)o;
                    return CompletedResult.INSTANCE;
                }
                case 18: {
                    final InviteItem inviteItem = (InviteItem)o;
                    // The item is enabled before both tags are attached, and the tags are added
                    // one per call.
                    InviteUtils.setEnabled(inviteItem, true);
                    inviteItem.addTag("voting");
                    inviteItem.addTag("anycons");
                    return CompletedResult.INSTANCE;
                }
                case 19: {
                    return ((AbstractIconRequest)o).label;
                }
                case 20: {
                    final AppVoteRecord appVoteRecord = (AppVoteRecord)o;
                    // Cases 20 and 21 return the same field from the record.
                    return appVoteRecord.value;
                }
                case 21: {
                    final AppVoteRecord appVoteRecord = (AppVoteRecord)o;
                    return appVoteRecord.value;
                }
                case 22: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    final Context context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Text.ofDialog(context, R.string.anycons_voting_title, dialogBuilder, R.string.select_anycons_pack_prompt_dialog_description), 6);
                    DialogBuilder.setPrimaryButton(dialogBuilder, context.getText(R.string.button_i_understand), null, false, false, null, 126);
                    return CompletedResult.INSTANCE;
                }
                case 23: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    // The confirm key and data request flag are set before the message and button
                    // are built on the same builder.
                    dialogBuilder.confirmAction = "confirm_vote";
                    dialogBuilder.request.requestData = true;
                    final Context context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Text.ofDialog(context, R.string.already_voted_title, dialogBuilder, R.string.voting_screen_info_one_vote), 6);
                    DialogBuilder.setPrimaryButton(dialogBuilder, context.getText(R.string.button_i_understand), null, false, false, null, 126);
                    return CompletedResult.INSTANCE;
                }
                case 24: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    // Joins the two title strings with the separator resource between them, and
                    // the result becomes the dialog title.
                    final CharSequence join = LottieColors.join(dialogBuilder.context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null, null, 24);
                    dialogBuilder.setTitle(join);
                    dialogBuilder.setContentView(R.layout.dialog_content_large_image, new TutorialContent(R.drawable.anycons_voting_cover, 1));
                    final Context context = dialogBuilder.context;
                    final CharSequence text = context.getText(R.string.voting_tip_description);
                    dialogBuilder.setDescription(text, "https://help.app.example/article/154-anycons-voting");
                    DialogBuilder.setPrimaryButton(dialogBuilder, context.getText(R.string.button_vote), null, false, false, null, 126);
                    // Adds a dismiss button next to the vote button, giving this dialog two
                    // choices while the other dialog cases set only a primary button.
                    DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_dismiss), false, null, 14);
                    return CompletedResult.INSTANCE;
                }
                case 25: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    // Same pattern as the single-vote dialog, but under a different confirm key
                    // and with the too-many-votes texts.
                    dialogBuilder.confirmAction = "confirm_individual_vote";
                    dialogBuilder.request.requestData = true;
                    final Context context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Text.ofDialog(context, R.string.too_many_votes_dialog_title, dialogBuilder, R.string.too_many_votes_dialog_description), 6);
                    DialogBuilder.setPrimaryButton(dialogBuilder, context.getText(R.string.button_okay), null, false, false, null, 126);
                    return CompletedResult.INSTANCE;
                }
                case 26: {
                    final PreparedStatement statement = ((CursorSource)o).prepare("SELECT MAX(id) FROM App");
                    try {
                        // MAX over an empty table returns one row whose value is NULL, so the
                        // isNull check makes an empty App table give null instead of 0. Otherwise
                        // the long id is narrowed to int.
                        return statement.next() && !statement.isNull(0) ? Integer.valueOf((int)statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 27: {
                    // The mask test keeps a row only when both bits of 768 (256 and 512) are
                    // clear. For example, flags 1 is kept and flags 257 is dropped.
                    final PreparedStatement statement = ((CursorSource)o).prepare("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
                    try {
                        final ArrayList list = new ArrayList();
                        // Copies each row into a fresh AppSummary. Column indexes follow the
                        // SELECT order, so reordering the column list requires changing these
                        // getters too.
                        while (statement.next()) {
                            final String packageName = statement.getString(0);
                            final String className = statement.getString(1);
                            final int flags = (int)statement.getLong(2);
                            final long versionCode = statement.getLong(3);
                            final long lastUpdatedDate = statement.getLong(4);
                            final long user = statement.getLong(5);
                            final long installDate = statement.getLong(6);
                            final AppSummary appSummary = new AppSummary();
                            appSummary.packageName = packageName;
                            appSummary.className = className;
                            appSummary.user = user;
                            appSummary.flags = flags;
                            appSummary.versionCode = versionCode;
                            appSummary.lastUpdatedDate = lastUpdatedDate;
                            appSummary.installDate = installDate;
                            list.add(appSummary);
                        }
                        // With no matching rows the loop never runs and a zero-length array is
                        // returned, not null.
                        return list.toArray(new AppSummary[0]);
                    }
                    finally {
                        statement.close();
                    }
                }
                case 28: {
                    // Columns are read by position, from 0 to 16, in exactly this SELECT order.
                    final PreparedStatement statement = ((CursorSource)o).prepare("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");
                    try {
                        final ArrayList list = new ArrayList();
                        while (statement.next()) {
                            final int id = (int)statement.getLong(0);
                            final String packageName = statement.getString(1);
                            final String className = statement.getString(2);
                            final long user = statement.getLong(3);
                            final int flags = (int)statement.getLong(4);
                            final int iconColor = (int)statement.getLong(5);
                            final long versionCode = statement.getLong(6);
                            final long installDate = statement.getLong(7);
                            final long addedToDbDate = statement.getLong(8);
                            final long lastUpdatedDate = statement.getLong(9);
                            final int usage = (int)statement.getLong(10);
                            final int storeCat = (int)statement.getLong(11);
                            final long categories = statement.getLong(12);
                            final String label = statement.getString(13);
                            final String normalizedLabelText = statement.getString(14);
                            // normalized_label is not stored as text on the entry; CategoryParser
                            // turns it into a StoreCategory.
                            final StoreCategory normalizedLabel = CategoryParser.parse(normalizedLabelText);
                            final String sectionLabel = statement.getString(15);
                            Long customIconId;
                            // custom_icon_id can be NULL. The isNull check keeps it as a null Long
                            // instead of reading a number.
                            if (statement.isNull(16)) {
                                customIconId = null;
                            }
                            else {
                                customIconId = statement.getLong(16);
                            }
                            final CategoryEntry categoryEntry = new CategoryEntry(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, storeCat, categories, label, normalizedLabel, sectionLabel, customIconId);
                            list.add(categoryEntry);
                        }
                        return list.toArray(new CategoryEntry[0]);
                    }
                    finally {
                        statement.close();
                    }
                }
                // Reached by any action outside 0–28, negative values included. It loads full App
                // rows with their icon blobs.
                default: {
                    final PreparedStatement statement = ((CursorSource)o).prepare("SELECT * FROM App");
                    try {
                        // SELECT * fixes no column order, so each index is looked up by name once,
                        // before the loop, and reused for every row.
                        final int idIndex = CursorUtils.getColumnIndex(statement, "id");
                        final int packageNameIndex = CursorUtils.getColumnIndex(statement, "package_name");
                        final int classNameIndex = CursorUtils.getColumnIndex(statement, "class_name");
                        final int userIndex = CursorUtils.getColumnIndex(statement, "user");
                        final int flagsIndex = CursorUtils.getColumnIndex(statement, "flags");
                        final int versionCodeIndex = CursorUtils.getColumnIndex(statement, "version_code");
                        final int installDateIndex = CursorUtils.getColumnIndex(statement, "install_date");
                        final int addedToDbDateIndex = CursorUtils.getColumnIndex(statement, "added_to_db_date");
                        final int lastUpdatedDateIndex = CursorUtils.getColumnIndex(statement, "last_updated_date");
                        final int usageIndex = CursorUtils.getColumnIndex(statement, "usage");
                        final int categoriesIndex = CursorUtils.getColumnIndex(statement, "categories");
                        final int customIconIdIndex = CursorUtils.getColumnIndex(statement, "custom_icon_id");
                        final int iconIndex = CursorUtils.getColumnIndex(statement, "icon");
                        final int labelIndex = CursorUtils.getColumnIndex(statement, "label");
                        final int normalizedLabelIndex = CursorUtils.getColumnIndex(statement, "normalized_label");
                        final int sectionLabelIndex = CursorUtils.getColumnIndex(statement, "section_label");
                        final int storeCatIndex = CursorUtils.getColumnIndex(statement, "store_cat");
                        final int rankIndex = CursorUtils.getColumnIndex(statement, "rank");
                        final int iconColorIndex = CursorUtils.getColumnIndex(statement, "icon_color");
                        final ArrayList list = new ArrayList();
                        while (statement.next()) {
                            final int id = (int)statement.getLong(idIndex);
                            final String packageName = statement.getString(packageNameIndex);
                            final String className = statement.getString(classNameIndex);
                            final long user = statement.getLong(userIndex);
                            final int flags = (int)statement.getLong(flagsIndex);
                            final long versionCode = statement.getLong(versionCodeIndex);
                            final long installDate = statement.getLong(installDateIndex);
                            final long addedToDbDate = statement.getLong(addedToDbDateIndex);
                            final long lastUpdatedDate = statement.getLong(lastUpdatedDateIndex);
                            final int usage = (int)statement.getLong(usageIndex);
                            final long categories = statement.getLong(categoriesIndex);
                            Long customIconId;
                            if (statement.isNull(customIconIdIndex)) {
                                customIconId = null;
                            }
                            else {
                                customIconId = statement.getLong(customIconIdIndex);
                            }
                            // The constructor takes the core columns plus the icon blob. The
                            // remaining columns are assigned as fields on the new object
                            // afterwards.
                            final AppInfo appInfo = new AppInfo(id, packageName, className, user, flags, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId, statement.getBlob(iconIndex));
                            appInfo.label = statement.getString(labelIndex);
                            final String normalizedLabel = statement.getString(normalizedLabelIndex);
                            appInfo.category = CategoryParser.parse(normalizedLabel);
                            appInfo.sectionLabel = statement.getString(sectionLabelIndex);
                            appInfo.storeCat = (int)statement.getLong(storeCatIndex);
                            // rank and icon_color are read as longs and narrowed to int, like the
                            // other integer columns.
                            appInfo.rank = (int)statement.getLong(rankIndex);
                            appInfo.iconColor = (int)statement.getLong(iconColorIndex);
                            list.add(appInfo);
                        }
                        return list.toArray(new AppInfo[0]);
                    }
                    finally {
                        statement.close();
                    }
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable as is, so checked exceptions pass
            // through invoke without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime. At the call site T is inferred as
        // RuntimeException, so checked exceptions need no throws clause. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) as a statement that ends the
        // branch.
        throw (T)thrown;
    }
}
