/*
 * Runs one of thirty branches on the single argument, chosen by the kind fixed at construction.
 * The database branches run their statements strictly in order on the database passed in and
 * return CompletedResult.INSTANCE; most rebuild a table by creating a temporary copy, filling it
 * from the old table, dropping the old one and renaming the copy. The dialog branches only set up
 * the builder or host they are given; of these, only branch 20 also shows its dialog. Branch 7
 * creates a second instance of kind 2 and uses it as the mapper that turns each notification
 * category into one line of a SQL CASE expression. The only state is the immutable kind, so an
 * instance can be reused, and every exception leaves invoke through sneakyThrow unchanged.
 */
package app.coroutines;

import android.content.Context;
import android.database.SQLException;
import android.text.SpannableStringBuilder;

import bitpit.launcher.R;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.usage.survey.SurveyQuestionType;
import bitpit.launcher.usage.survey.SurveyResponseType;

import java.util.List;

/**
 * One ActionFunction whose behaviour is picked by kind. Cases 0-10 and the default run schema
 * and data steps on a database, case 2 renders SQL text, and the rest fill dialogs or map values.
 * Passing obj of the wrong type throws ClassCastException.
 */
public final class DatabaseMigration implements ActionFunction {
    /**
     * Selects the branch for every call to invoke. It never changes after construction, and any
     * value outside 0 to 28, negatives included, runs the default branch.
     */
    public final int kind;

    public DatabaseMigration(int kind) {
        this.kind = kind;
    }

    @Override // app.coroutines.ActionFunction
    public final Object invoke(Object obj) {
        // Every throwable from any branch is caught here and rethrown by sneakyThrow as it is.
        // Checked exceptions can therefore leave invoke even though the interface method declares
        // none, and unchecked ones such as ClassCastException come out unwrapped.
        try {
            // Branches that act only by side effect return this one shared instance instead of
            // null, so callers get a non-null result from every branch.
            CompletedResult completedResult = CompletedResult.INSTANCE;
            switch (this.kind) {
                case 0:
                    ((SqlDatabase) obj).execSql("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                    return completedResult;
                case 1:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // The flags reset runs before the schema changes. If a later statement throws,
                    // this update and any earlier statements have already run on the database.
                    sqlDatabase.execSql("UPDATE Oc SET flags = 0");
                    // The NOT NULL DEFAULT 0 clause fills every existing Feed row with 0, which
                    // lets ALTER TABLE add a NOT NULL column to a table that already has data.
                    sqlDatabase.execSql("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                    // The composite primary key allows only one row per question_type and
                    // question_reference pair. The same definition is used again in branch 9.
                    sqlDatabase.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                    return completedResult;
                case 2:
                    NotificationCategory notificationCategory = (NotificationCategory) obj;
                    // Example: a category whose getAsString is "calls" and whose getAsInt is 3
                    // yields the text WHEN 'calls' THEN 3. The string goes between quotes without
                    // escaping, so it must contain no single quote.
                    return "WHEN '" + notificationCategory.getAsString() + "' THEN " + notificationCategory.getAsInt();
                case 3:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    // Both columns start as NULL and become NULL again when their CustomIcon row
                    // is deleted. They are filled only near the end of this branch, after
                    // CustomIcon has been rebuilt.
                    sqlDatabase2.execSql("ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                    sqlDatabase2.execSql("ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                    sqlDatabase2.execSql("\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ");
                    // The '~none~' marker is turned into an empty string in both package-name
                    // columns before the copy below, so the rebuilt table never holds that marker.
                    sqlDatabase2.execSql("UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                    sqlDatabase2.execSql("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                    // The rebuilt table gives id no value on insert, so as an INTEGER PRIMARY KEY
                    // it takes a new rowid for each row. The renamed source and launcher columns
                    // replace the old icon_icon_pack_package_name and
                    // launcher_icon_pack_package_name.
                    sqlDatabase2.execSql(SqlText.trimIndent("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                    // This unique index is what makes the INSERT OR IGNORE below skip a second row
                    // for the same item_type, item_id and launcher_ippn; the first row inserted
                    // wins.
                    sqlDatabase2.execSql("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                    // Read once and spliced into the SQL as a literal, so every copied row gets
                    // the same timestamp.
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Copies only the icons still in use: a CustomIcon row is kept when its
                        // item_type, item_id and icon match an App row (type 0) or a Shortcut row
                        // (type 2) that has bit 64 set in flags. Flags are written as 0 and
                        // icon_package_name as null for every copied row.
                        sqlDatabase2.execSql("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                    } catch (SQLException e) {
                        // A failed copy is only logged. The statements after it still run, so the
                        // old table is still dropped and the new one renamed into its place.
                        Logs.logException(e);
                    }
                    // The drop must come before the rename, because the rename cannot take a name
                    // that another table still uses.
                    sqlDatabase2.execSql("DROP TABLE CustomIcon");
                    sqlDatabase2.execSql("ALTER TABLE CustomIconTemp RENAME TO CustomIcon");
                    // The correlated subquery sets custom_icon_id to the rebuilt id of the
                    // matching icon. Apps with no matching icon row get NULL, because the subquery
                    // returns no row.
                    sqlDatabase2.execSql("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)");
                    sqlDatabase2.execSql("UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                    // Clears bit 64 on every row only after the copy and the id links above have
                    // read it. Running these two updates earlier would make the copy select
                    // nothing.
                    sqlDatabase2.execSql("UPDATE App SET flags = flags & ~64");
                    sqlDatabase2.execSql("UPDATE Shortcut SET flags = flags & ~64");
                    return completedResult;
                case 4:
                    ((SqlDatabase) obj).execSql("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                    return completedResult;
                case 5:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    // Both indexes use IF NOT EXISTS, so they are skipped when already present.
                    // The deletes and drops below have no such guard.
                    sqlDatabase3.execSql("CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)");
                    sqlDatabase3.execSql("CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)");
                    // Deletes every shortcut with bit 32 set, whatever its other flags.
                    sqlDatabase3.execSql("DELETE FROM Shortcut WHERE flags & 32 != 0");
                    // Neither drop has IF EXISTS, so the branch throws if Post or VoteOption is
                    // missing, and the statements before it have already run.
                    sqlDatabase3.execSql("DROP TABLE Post");
                    sqlDatabase3.execSql("DROP TABLE VoteOption");
                    return completedResult;
                case 6:
                    SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                    sqlDatabase4.execSql("DELETE FROM Survey WHERE question_type = 0");
                    // Deletes activities of the six listed types; rows of type 1 and any type not
                    // listed stay.
                    sqlDatabase4.execSql("DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)");
                    // Keeps only durations from 1 to 86400000 inclusive. For example, a duration
                    // of 0 or 86400001 is deleted, while 86400000 is kept.
                    sqlDatabase4.execSql("DELETE FROM Activity WHERE duration < 1 OR duration > 86400000");
                    // Clears bits 256 and 32 together (mask 288) and leaves all other bits of
                    // flags as they were.
                    sqlDatabase4.execSql("UPDATE Purchase SET flags = flags & ~(256 | 32)");
                    // NOT NULL DEFAULT '#' gives every existing App, Shortcut and Widget row the
                    // label '#'.
                    sqlDatabase4.execSql("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                    sqlDatabase4.execSql("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                    sqlDatabase4.execSql("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                    return completedResult;
                case 7:
                    SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                    // AUTOINCREMENT gives each channel a new internal_id that the rebuilt
                    // notification rows below point to.
                    sqlDatabase5.execSql("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                    // Makes user, package_name and channel_id unique, so the channel insert below
                    // must produce at most one row per triple, which its GROUP BY ensures.
                    sqlDatabase5.execSql("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                    sqlDatabase5.execSql(SqlText.trimIndent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                    sqlDatabase5.execSql("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                    // Makes one channel per user, package and channel_id group. Because SQLite
                    // takes the bare columns of a Max query from the row holding that maximum,
                    // parent_channel_id and channel_name come from the group's latest
                    // notification. A null channel_id is stored as an empty string.
                    sqlDatabase5.execSql("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                    // Each old notification is joined to its channel with the same COALESCE on
                    // channel_id, so rows whose channel_id was null still match the '' channel.
                    // key_hash is set to 0 and a null sentiment becomes -2. The category text is
                    // mapped by one WHEN line per entry, built by branch 2 and joined with
                    // newlines; any other text gets the NONE value.
                    sqlDatabase5.execSql(SqlText.trimIndent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionJoiner.join(NotificationCategory.getEntries(), "\n", null, null, new DatabaseMigration(2), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "));
                    sqlDatabase5.execSql("DROP TABLE Notification");
                    // The post_time index created on NotificationTemp stays on the table after the
                    // rename.
                    sqlDatabase5.execSql("ALTER TABLE NotificationTemp RENAME TO Notification");
                    // Deletes only type 1 activities whose duration is below 1 or above 10800000.
                    // Other types are left to the wider check in branch 6.
                    sqlDatabase5.execSql("DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                    return completedResult;
                case 8:
                    SqlDatabase sqlDatabase6 = (SqlDatabase) obj;
                    // start_time is the primary key, so two sessions cannot share a start time.
                    // Deleting an AppUseId row removes its sessions through the cascade.
                    sqlDatabase6.execSql("CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)");
                    sqlDatabase6.execSql("CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)");
                    // Makes package_name unique, giving one internal_id per package.
                    sqlDatabase6.execSql("CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')");
                    // IF EXISTS makes this branch work whether or not a Survey table is present.
                    // Its rows are dropped with it and not copied into SurveyResponse.
                    sqlDatabase6.execSql("DROP TABLE IF EXISTS Survey");
                    // Unlike Survey, this table is keyed only by timestamp and stores
                    // question_type as TEXT.
                    sqlDatabase6.execSql("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                    return completedResult;
                case 9:
                    SqlDatabase sqlDatabase7 = (SqlDatabase) obj;
                    // Drops the three tables that branch 8 creates and brings back the Survey
                    // layout of branch 1. The rows in the dropped tables are lost.
                    sqlDatabase7.execSql("DROP TABLE IF EXISTS AppUseId");
                    sqlDatabase7.execSql("DROP TABLE IF EXISTS AppUseSession");
                    sqlDatabase7.execSql("DROP TABLE IF EXISTS SurveyResponse");
                    sqlDatabase7.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                    return completedResult;
                case 10:
                    ((SqlDatabase) obj).execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                    return completedResult;
                case 11:
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    // Sets a title and a fixed message only; no button is added here.
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.deep_links_check_title));
                    DialogBuilder.setMessage$default(dialogBuilder, "Cannot check that on below Android 12", 6);
                    return completedResult;
                case 12:
                    DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                    dialogBuilder2.setTitle(dialogBuilder2.context.getText(R.string.deep_links_check_title));
                    // Uses the same title as branch 11 but a different fixed message.
                    DialogBuilder.setMessage$default(dialogBuilder2, "UserState is null", 6);
                    return completedResult;
                case 13:
                    DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                    dialogBuilder3.setTitle("Success");
                    // Adds the okay button. Its other arguments are left to the defaults chosen by
                    // the trailing mask.
                    DialogBuilder.setButton$default(dialogBuilder3, dialogBuilder3.context.getText(R.string.button_okay), null, false, false, null, 126);
                    return completedResult;
                case 14:
                    // Returns the wrapped result field unchanged, null included.
                    return ((ResultHolder) obj).result;
                case 15:
                    AbstractIconRequest abstractIconRequest = (IconRequest) obj;
                    // Example: label "Clock" with requestedSize 48 gives "Clock (48)".
                    return abstractIconRequest.label + " (" + abstractIconRequest.requestedSize + ")";
                case 16:
                    Context context = (Context) obj;
                    // Loads the icon through this context and tints it with the color resolved
                    // from the onBackgroundColor theme attribute, so the tint follows the
                    // context's theme.
                    return DrawableUtils.tint(context.getDrawable(R.drawable.ic_ip_cat_music), AttributeResolver.resolveColor$default(context, R.attr.onBackgroundColor, null, 6));
                case 17:
                    AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                    Context context2 = alertDialogHost.context;
                    alertDialogHost.setMessage(context2.getText(R.string.wi_survey_onboarding_tip_message), null);
                    // Tapping dismisses the dialog. Each of the two options below gets a fresh
                    // Object as its key, so the keys never compare equal to each other.
                    alertDialogHost.iconRes = R.drawable.ic_ip_act_sapling;
                    alertDialogHost.dismissOnTap = true;
                    AlertDialogHost.addOption$default(alertDialogHost, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_description), alertDialogHost.resolveIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                    AlertDialogHost.addOption$default(alertDialogHost, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_description), alertDialogHost.resolveIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                    // Only the button labels are set here; the listener arguments are left null.
                    AlertDialogHost.setPositiveButton$default(alertDialogHost, context2.getText(R.string.button_count_me_in), null, null, 14);
                    AlertDialogHost.setNegativeButton$default(alertDialogHost, context2.getText(R.string.button_no_thanks), null, 6);
                    return completedResult;
                case 18:
                    Context context3 = (Context) obj;
                    // Options are placed from most dissatisfied at index 0 to most satisfied at
                    // index 5. Only the two ends, 0 and 5, use the constructor that also takes a
                    // description text.
                    SurveyOption[] surveyOptionArr = new SurveyOption[6];
                    SurveyQuestionType surveyQuestionType = SurveyQuestionType.PHONE_SATISFACTION;
                    CharSequence text = context3.getText(R.string.wi_survey_phone_satisfaction_title);
                    SurveyResponseType surveyResponseType = SurveyResponseType.VERY_DISSATISFIED;
                    CharSequence text1 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied);
                    CharSequence text2 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description);
                    surveyOptionArr[0] = new SurveyOption(surveyResponseType, text1, text2, R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                    SurveyResponseType surveyResponseType2 = SurveyResponseType.DISSATISFIED;
                    CharSequence text3 = context3.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied);
                    surveyOptionArr[1] = new SurveyOption(surveyResponseType2, text3, R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                    SurveyResponseType surveyResponseType3 = SurveyResponseType.SLIGHTLY_DISSATISFIED;
                    CharSequence text4 = context3.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied);
                    surveyOptionArr[2] = new SurveyOption(surveyResponseType3, text4, R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                    SurveyResponseType surveyResponseType4 = SurveyResponseType.SLIGHTLY_SATISFIED;
                    CharSequence text5 = context3.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied);
                    surveyOptionArr[3] = new SurveyOption(surveyResponseType4, text5, R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                    SurveyResponseType surveyResponseType5 = SurveyResponseType.SATISFIED;
                    CharSequence text6 = context3.getText(R.string.wi_survey_phone_satisfaction_option_satisfied);
                    SurveyOption surveyOption = new SurveyOption(surveyResponseType5, text6, R.drawable.ic_ip_act_sentiment_satisfied, 4);
                    SurveyResponseType surveyResponseType6 = SurveyResponseType.VERY_SATISFIED;
                    CharSequence text7 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied);
                    CharSequence text8 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description);
                    SurveyOption surveyOption2 = new SurveyOption(surveyResponseType6, text7, text8, R.drawable.ic_ip_act_sentiment_very_satisfied);
                    // The last two slots are filled after both objects are built. The order stays
                    // the same as if they were assigned in place.
                    surveyOptionArr[4] = surveyOption;
                    surveyOptionArr[5] = surveyOption2;
                    // The six options are passed as a list in array order. The null arguments and
                    // the trailing value leave the other question fields at their defaults.
                    return new SurveyQuestion(surveyQuestionType, null, text, null, null, ArrayUtils.toList(surveyOptionArr), 954);
                case 19:
                    DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                    // Builds the message from two string resources through formatString, which
                    // also gets the builder, before setting it.
                    CharSequence charSequence = AnalyticsDialogs.formatString(dialogBuilder4.context, R.string.wi_survey_unwanted_overall_app_use_prompt, dialogBuilder4, R.string.dialog_weather_location_no_results);
                    DialogBuilder.setMessage$default(dialogBuilder4, charSequence, 6);
                    DialogBuilder.setButton$default(dialogBuilder4, dialogBuilder4.context.getText(R.string.button_okay), null, false, false, null, 126);
                    return completedResult;
                case 20:
                    DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                    Context context4 = dialogBuilder5.context;
                    CharSequence charSequence2 = AnalyticsDialogs.formatString(context4, R.string.wi_survey_stop_receiving_surveys_title, dialogBuilder5, R.string.wi_survey_stop_receiving_surveys_message);
                    DialogBuilder.setMessage$default(dialogBuilder5, charSequence2, 6);
                    DialogBuilder.setButton$default(dialogBuilder5, context4.getText(R.string.button_confirm), null, false, false, null, 126);
                    // This is the only dialog branch that shows its dialog; the others only
                    // configure the builder for the caller.
                    DialogBuilder.show(dialogBuilder5);
                    return completedResult;
                case 21:
                    AlertDialogHost alertDialogHost2 = (AlertDialogHost) obj;
                    Context context5 = alertDialogHost2.context;
                    alertDialogHost2.setMessage(context5.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                    // Each choice has a fixed string key, such as "Advertisement", that stays the
                    // same across languages, while its label comes from resources. Only the third
                    // choice also passes a description, which is why its mask differs.
                    AlertDialogHost.addChoice$default(alertDialogHost2, "PersonalRecommendation", context5.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                    AlertDialogHost.addChoice$default(alertDialogHost2, "Advertisement", context5.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                    AlertDialogHost.addChoice$default(alertDialogHost2, "GooglePlayStore", context5.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context5.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                    AlertDialogHost.addChoice$default(alertDialogHost2, "SocialMedia", context5.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                    AlertDialogHost.addChoice$default(alertDialogHost2, "TechNews", context5.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                    AlertDialogHost.addChoice$default(alertDialogHost2, "IDoNotRemember", context5.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                    // The decline button is the only button this branch adds.
                    AlertDialogHost.setNegativeButton$default(alertDialogHost2, context5.getText(R.string.survey_answer_decline), null, 6);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(TextFormatter.format(context5.getText(R.string.survey_participation_improves_niagara_launcher)));
                    // Appends one character, code 8239, after the formatted text and before
                    // applySpan adds the image span. The heart icon is scaled by 1.8.
                    spannableStringBuilder.append((char) 8239);
                    SpanHelper.applySpan(spannableStringBuilder, new ImageSpanFactory(context5.getDrawable(R.drawable.ic_ip_act_heart), 1.8f, true));
                    AlertDialogHost.setDescription$default(alertDialogHost2, spannableStringBuilder, true, 12);
                    return completedResult;
                case 22:
                    DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                    // Joins the two label resources using the concatenation_space resource as the
                    // joining pattern to form the title.
                    CharSequence title = LottieColors.join(dialogBuilder6.context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24);
                    dialogBuilder6.setTitle(title);
                    DialogBuilder.setIcon$default(dialogBuilder6, R.drawable.ic_ip_act_timer, 2);
                    DialogBuilder.setButton$default(dialogBuilder6, dialogBuilder6.context.getText(R.string.button_okay), null, false, false, null, 126);
                    return completedResult;
                case 23:
                    DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                    Context context6 = dialogBuilder7.context;
                    dialogBuilder7.setTitle(context6.getText(R.string.download_anycon_categories_failed_title));
                    // The button text is built from the failure message and the okay label
                    // together, instead of the plain okay label the other branches use.
                    DialogBuilder.setButton$default(dialogBuilder7, AnalyticsDialogs.formatButtonText(context6, R.string.download_anycon_categories_failed_niagara_button_message, dialogBuilder7, 6, R.string.button_okay), null, false, false, null, 126);
                    return completedResult;
                case 24:
                    String str2 = (String) obj;
                    List list = SurveyChoiceQuestionActivity.items;
                    // Example: when items holds six strings, a string at position 2 gives 2. A
                    // string not in the list gives -1 here, which becomes null below.
                    Integer indexOf = list.indexOf(str2);
                    if (indexOf.intValue() == -1) {
                        indexOf = null;
                    }
                    // A missing string maps to the list size, one more than the largest real index
                    // (6 in the example above), so it gets a higher value than any string in the
                    // list.
                    return indexOf == null ? Integer.valueOf(list.size()) : indexOf;
                case 25:
                    // Returns the argument as it is. A non-String throws ClassCastException, while
                    // null passes through.
                    return (String) obj;
                case 26:
                    DialogBuilder dialogBuilder8 = (DialogBuilder) obj;
                    dialogBuilder8.setTitle("✅ Event overlay on");
                    // Sets the title, the message and an okay button only; the overlay itself is
                    // not changed here.
                    DialogBuilder.setMessage$default(dialogBuilder8, "Note: while the overlay is active, Android blocks some buttons in other apps as a safety measure, so you may be unable to grant permissions or confirm purchases. Turn the overlay off again to use them.", 6);
                    DialogBuilder.setButton$default(dialogBuilder8, dialogBuilder8.context.getText(R.string.button_okay), null, false, false, null, 126);
                    return completedResult;
                case 27:
                    // Like branch 14, this returns the wrapped result field unchanged.
                    return ((ResultWrapper) obj).result;
                case 28:
                    return ((VersionHolder) obj).version;
                default:
                    // Kinds 29 and above, and all negative kinds, end up here. The argument must
                    // be a CursorSource rather than a SqlDatabase.
                    SqlStatement sqlStatement = ((CursorSource) obj).compileStatement("DELETE FROM Feed WHERE type = (?)");
                    try {
                        // The parameter index starts at 1. The value 3 is bound and not spliced
                        // into the SQL text, so the statement deletes every Feed row whose type is
                        // 3.
                        sqlStatement.bindLong(1, 3L);
                        sqlStatement.execute();
                    } finally {
                        // The finally block closes the statement even when execute throws, and
                        // that exception is then passed on to the outer catch.
                        sqlStatement.close();
                    }
                    return completedResult;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws and never returns. The throw keyword here only tells the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site and the cast to T is
        // unchecked, the original throwable is thrown unchanged, checked or not, with no wrapping.
        throw (T) thrown;
    }
}
