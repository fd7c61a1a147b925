/*
 * Runs one of many fixed steps picked by the integer kind given at construction: invoke casts its
 * single argument to the type that kind expects and then acts on it. Kinds 0 to 2 recolour named
 * layers of a Lottie animation from a ColorPalette and theme attributes, kind 6 fills in a dialog,
 * and kinds 9 and 12 register bindings on a MigrationDatabase. Kind 10 queries a CursorSource,
 * while kinds 14 to 28 and the default branch run SQL schema and data statements through a
 * SqlWriter. Most branches return the shared UnitValue; kinds 7, 10, 11 and 13 return computed
 * values, and every throwable leaves unchanged through sneakyThrow.
 */
package app.coroutines;

import android.content.Context;

import bitpit.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds no state besides kind, and every call runs the same branch for the same instance; passing
 * an argument of the wrong type for that branch fails at its cast with ClassCastException.
 */
public final class DatabaseStepRunner implements ActionFunction {
   /**
    * Selects the branch in invoke; values 0 to 28 have their own cases, and every other value,
    * negative ones included, falls to the default branch that adds the Notification and Activity
    * tables.
    */
   public final int kind;

   public DatabaseStepRunner(int kind) {
      this.kind = kind;
   }

   /**
    * Result type depends on kind: UnitValue for side-effect steps, a ViewTarget or null for 7, a
    * list of IconEntry for 10, an IterableMapper for 11 and a String for 13.
    */
   @Override
   public final Object invoke(Object input) {
      // Wrapping every branch means any throwable from the helpers, checked ones included, is
      // caught here and rethrown as the same object, so callers see the original exception type.
      try {
         // One shared completion value that each branch without a real result hands back.
         CompletedResult unit = UnitValue.INSTANCE;

         switch(kind) {
         case 0: {
            LottieAnimationView view = (LottieAnimationView)input;
            // Each resolve(context, i).value call looks up an int colour for palette index i in
            // the view's context; this branch uses indexes 0 to 4.
            ColorPalette palette = new ColorPalette(5);
            // Resolved once and kept because both the Squircle and the Checkmark layers take this
            // same colour.
            int primaryColor = palette.resolve(view.getContext(), 0).value;
            LottieColors.setColor(view, "Squircle", primaryColor);
            LottieColors.setColor(view, "Pen", palette.resolve(view.getContext(), 4).value);
            LottieColors.setColor(view, "Hexagon", palette.resolve(view.getContext(), 1).value);
            LottieColors.setColor(view, "Circle", palette.resolve(view.getContext(), 2).value);
            LottieColors.setColor(view, "ZigZag", palette.resolve(view.getContext(), 3).value);
            // PenBackground takes the theme's backgroundColor attribute rather than a palette
            // entry, so it follows the current theme's background; the null and 6 arguments are
            // passed through as they stand.
            LottieColors.setColor(view, "PenBackground", AttributeResolver.resolveAttr(view.getContext(), R.attr.backgroundColor, null, 6));
            LottieColors.setColor(view, "Checkmark", primaryColor);
            return unit;
         }
         case 1: {
            LottieAnimationView view = (LottieAnimationView)input;
            ColorPalette palette = new ColorPalette(5);
            // Index 1 feeds two layers, index 3 feeds Circle4 and CircleForeground, and index 4
            // feeds Circle1 and Line; each layer resolves its colour again rather than reusing an
            // earlier value.
            LottieColors.setColor(view, "NiagaraPro", palette.resolve(view.getContext(), 1).value);
            LottieColors.setColor(view, "Circle1", palette.resolve(view.getContext(), 4).value);
            LottieColors.setColor(view, "Circle2", palette.resolve(view.getContext(), 1).value);
            LottieColors.setColor(view, "Circle3", palette.resolve(view.getContext(), 2).value);
            LottieColors.setColor(view, "Circle4", palette.resolve(view.getContext(), 3).value);
            LottieColors.setColor(view, "CircleForeground", palette.resolve(view.getContext(), 3).value);
            LottieColors.setColor(view, "Line", palette.resolve(view.getContext(), 4).value);
            return unit;
         }
         case 2: {
            LottieAnimationView view = (LottieAnimationView)input;
            ColorPalette palette = new ColorPalette(3);
            // Three colours are resolved once here and shared: the secondary background attribute,
            // palette index 0 as darkColor and index 1 as lightColor; each W1 or W2 layer below
            // gets one of them, with the Bg2 and W1Bg layers taking the background.
            int secondaryBackground = AttributeResolver.resolveAttr(view.getContext(), R.attr.backgroundColorSecondary, null, 6);
            int darkColor = palette.resolve(view.getContext(), 0).value;
            int lightColor = palette.resolve(view.getContext(), 1).value;
            LottieColors.setColor(view, "W2IconDark", darkColor);
            LottieColors.setColor(view, "W2IconDark", darkColor);
            LottieColors.setColor(view, "W2LineFgDark", darkColor);
            LottieColors.setColor(view, "W2LineFgLight", lightColor);
            LottieColors.setColor(view, "W2Bg", darkColor);
            LottieColors.setColor(view, "W2Bg2", secondaryBackground);
            LottieColors.setColor(view, "W1Icon", darkColor);
            LottieColors.setColor(view, "W1LineDark", darkColor);
            LottieColors.setColor(view, "W1LineLight", lightColor);
            LottieColors.setColor(view, "W1Bg", secondaryBackground);
            LottieColors.setColor(view, "W2IconLight", lightColor);
            LottieColors.setColor(view, "W2Line", lightColor);
            return unit;
         }
         case 3: {
            // The cast alone rejects any argument that is not a NoOpEvent; a matching argument
            // produces no effect beyond returning unit.
            NoOpEvent event = (NoOpEvent)input;
            return unit;
         }
         case 4: {
            // Cases 4 and 5 both cast the argument and then throw a new ClassCastException on
            // every call, so the caller gets that exception whether or not the cast succeeded; the
            // catch below rethrows it unchanged.
            ClassCastGuard guard = (ClassCastGuard)input;
            throw new ClassCastException();
         }
         case 5: {
            ClassCastGuard guard = (ClassCastGuard)input;
            throw new ClassCastException();
         }
         case 6: {
            // Title text comes from formatText, which is given both the title and message string
            // resources along with the dialog; the positive button reads button_keep and the
            // negative button_switch_back, both with null listeners, and the trailing ints are
            // passed as they stand.
            DialogBuilder dialog = (DialogBuilder)input;
            Context context = dialog.context;
            DialogBuilder.setTitle(dialog, AnalyticsDialogs.formatText(context, R.string.keep_new_default_launcher_dialog_title_v2, dialog, R.string.keep_new_default_launcher_dialog_message_v2), 6);
            DialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_home, 2);
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_keep), null, false, false, null, 126);
            DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_switch_back), false, null, 14);
            return unit;
         }
         case 7: {
            MigrationTarget target = (MigrationTarget)input;
            // Narrows the target: an instance of ViewTarget is returned as one, any other target
            // yields null, and a null argument also yields null because instanceof is false for
            // null.
            return target instanceof ViewTarget ? (ViewTarget)target : null;
         }
         case 8: {
            CurveAnimator animator = (CurveAnimator)input;
            // Reads the companion and calls getClass on it before animating, so a null companion
            // fails here; the two animate calls run in order, first with 0.2 and then with 0.13,
            // sharing the other arguments.
            AnimatorCompanion.Companion.getClass();
            animator.animate(0.2F, 3, 0);
            animator.animate(0.13F, 3, 0);
            return unit;
         }
         case 9: {
            MigrationDatabase module = (MigrationDatabase)input;
            // Registers eight definitions in a fixed pattern: a MapKeyFactory numbered 7 through
            // 14, one per marker class in the order written, builds a Binding for that class,
            // BindingResolver.resolve turns it into a provider against module, and a
            // MigrationExecutor pairing module and provider is registered.
            MapKeyFactory keyFactory = new MapKeyFactory(7);
            BindingProvider provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(ItemTypeMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(8);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(ShortcutMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(9);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(AppMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(10);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(BadgeMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(11);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(FeedMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(12);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(TimedRequestFactory.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(13);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(ActivityMarker.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            keyFactory = new MapKeyFactory(14);
            provider = BindingResolver.resolve(new Binding(ClassLookup.forClass(PageLoader.class), null, keyFactory, 1), module);
            AttributeResolver.registerDefinition(new MigrationExecutor(module, provider), null);
            return unit;
         }
         case 10: {
            // Collects id and type pairs from CustomIcon rows whose flags have bit 1 set and that
            // are linked either to an App whose flags share no bit with 768 or to a Shortcut whose
            // flags have bit 2 set; UNION drops duplicate pairs, so an item reached through both
            // joins appears once.
            QueryCursor cursor = ((CursorSource)input).query("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
            ArrayList<IconEntry> entries;
            try {
               entries = new ArrayList<>();
               while (cursor.step()) {
                  // Both columns are read as long and narrowed to int, keeping only the low 32
                  // bits; a stored 4294967297 would come out as 1.
                  int itemId = (int) cursor.getLong(0);
                  int itemType = (int) cursor.getLong(1);
                  entries.add(new IconEntry(itemId, itemType));
               }
            } finally {
               // Closing in finally releases the cursor even when a read throws; when no rows
               // match, the loop never runs and an empty list is returned.
               cursor.close();
            }
            return entries;
         }
         case 11: {
            // The holder's value must be an Iterable or the cast fails; it is handed to a new
            // IterableMapper along with the constant 1, and that mapper is the result.
            Iterable iterable = (Iterable) ((ResultHolder)input).value;
            return new IterableMapper(1, iterable);
         }
         case 12: {
            MigrationDatabase module = (MigrationDatabase)input;
            // Runs seventeen bindings on module, in the order written, each wrapping a marker
            // class with a MigrationFactory (23, then 15 to 22, then 24 to 29) or a MigrationIndex
            // (1 near the start, 0 at the end) in BindingProvider(binding, 0); unlike case 9,
            // nothing goes through BindingResolver.
            MigrationFactory factory = new MigrationFactory(23);
            Binding binding = new Binding(ClassLookup.forClass(ContextualMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            MigrationIndex index = new MigrationIndex(1);
            binding = new Binding(ClassLookup.forClass(DatabaseTable.class), null, index, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(15);
            binding = new Binding(ClassLookup.forClass(WallpaperMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(16);
            binding = new Binding(ClassLookup.forClass(ThemeLogMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(17);
            binding = new Binding(ClassLookup.forClass(CustomIconMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(18);
            binding = new Binding(ClassLookup.forClass(NotificationMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(19);
            binding = new Binding(ClassLookup.forClass(VoteOptionMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(20);
            binding = new Binding(ClassLookup.forClass(CustomIconRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(21);
            binding = new Binding(ClassLookup.forClass(ShortcutRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(22);
            binding = new Binding(ClassLookup.forClass(ActivityRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(24);
            binding = new Binding(ClassLookup.forClass(OcRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(25);
            binding = new Binding(ClassLookup.forClass(FeedRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(26);
            binding = new Binding(ClassLookup.forClass(AppRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(27);
            binding = new Binding(ClassLookup.forClass(WidgetRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(28);
            binding = new Binding(ClassLookup.forClass(ThemeRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            factory = new MigrationFactory(29);
            binding = new Binding(ClassLookup.forClass(PostRecordMarker.class), null, factory, 1);
            module.run(new BindingProvider(binding, 0));
            index = new MigrationIndex(0);
            binding = new Binding(ClassLookup.forClass(IndexRecordMarker.class), null, index, 1);
            module.run(new BindingProvider(binding, 0));
            return unit;
         }
         case 13: {
            Map.Entry entry = (Map.Entry)input;
            // Formats one map entry as "key : value"; an Object[] value goes through
            // Arrays.toString, so a key k with value {1, 2} gives "k : [1, 2]". Primitive arrays
            // are not Object[] and keep their default text, a null value prints "null", and a
            // non-String key fails at the cast.
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            return new StringBuilder().append(key).append(" : ")
                    .append(value instanceof Object[] ? Arrays.toString((Object[])value) : value)
                    .toString();
         }
         // Without IF EXISTS, this statement needs the index to be present when it runs.
         case 14:
            ((SqlWriter)input).execute("DROP INDEX index_NShortcutEntity_shortcut_id");
            return unit;
         case 15: {
            SqlWriter writer = (SqlWriter)input;
            // Dropping first discards any earlier RemoteFontMetadata rows, so the table always
            // starts empty with the composite key (id, variant).
            writer.execute("DROP TABLE IF EXISTS RemoteFontMetadata");
            writer.execute("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    \'id\' TEXT NOT NULL,\n    \'variant\' TEXT NOT NULL,\n    \'scale\' REAL NOT NULL,\n    \'alphabet_scale\' REAL NOT NULL,\n    \'clock_scale\' REAL NOT NULL,\n    PRIMARY KEY (\'id\', \'variant\')\n)");
            return unit;
         }
         case 16:
            ((SqlWriter)input).execute("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
            return unit;
         case 17:
            ((SqlWriter)input).execute("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
            return unit;
         case 18:
            ((SqlWriter)input).execute("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession (\'app_id\')");
            return unit;
         case 19: {
            SqlWriter writer = (SqlWriter)input;
            // entity_id is the autoincrement row key while the unique index keeps text ids from
            // repeating; wallpaper_id_mappings is keyed by the pair (android_wallpaper_id,
            // device_id).
            writer.execute("CREATE TABLE IF NOT EXISTS wallpaper (\n    \'entity_id\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    \'id\' TEXT NOT NULL,\n    \'type\' TEXT NOT NULL,\n    \'data\' TEXT NOT NULL,\n    \'resource_id\' INTEGER NOT NULL,\n    \'crop\' TEXT\n)");
            writer.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper (\'id\')");
            writer.execute("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    \'android_wallpaper_id\' INTEGER NOT NULL,\n    \'wallpaper_id\' TEXT NOT NULL,\n    \'device_id\' TEXT NOT NULL,\n    PRIMARY KEY (\'android_wallpaper_id\', \'device_id\')\n)");
            return unit;
         }
         case 20: {
            SqlWriter writer = (SqlWriter)input;
            // Creates Theme with a lookup index on wallpaper_id and ThemeLog with one on theme_id;
            // later steps 21 to 23 rename ThemeLog and add Theme columns, so they expect these
            // tables to exist.
            writer.execute("CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)");
            writer.execute("CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)");
            writer.execute("CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)");
            writer.execute("CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
            return unit;
         }
         case 21: {
            SqlWriter writer = (SqlWriter)input;
            // The rename and the new column must come before the UPDATE, which writes into
            // creation_reason_payload.
            writer.execute("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
            writer.execute("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
            // Splits at the first comma, and the SET expressions all read the row's values from
            // before the update, so "imported,abc" becomes reason "imported" with payload "abc",
            // and "a,b,c" becomes "a" with "b,c"; rows without a comma keep a NULL payload.
            writer.execute("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, \',\') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, \',\') - 1)\nWHERE INSTR(`creation_reason`, \',\') > 0");
            return unit;
         }
         // The new column is nullable, and existing rows receive the DEFAULT 0.
         case 22:
            ((SqlWriter)input).execute("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");
            return unit;
         // Wraps the payload of imported rows in brackets and double quotes, so abc becomes
         // ["abc"]; rows with a NULL payload or another reason are left as they are.
         case 23:
            ((SqlWriter)input).execute("UPDATE `Theme`\nSET `creation_reason_payload` = \'[\"\' || `creation_reason_payload` || \'\"]\'\nWHERE `creation_reason` = \'imported\'\n  AND `creation_reason_payload` IS NOT NULL");
            return unit;
         case 24:
            ((SqlWriter)input).execute("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
            return unit;
         case 25: {
            SqlWriter writer = (SqlWriter)input;
            // Creates the new Feed, App, Widget, Shortcut and Oc tables, copies rows out of the
            // old entity tables, and only then drops them, since the INSERT ... SELECT statements
            // read the old tables and must run first.
            writer.execute("CREATE TABLE IF NOT EXISTS Feed ( \'id\' INTEGER NOT NULL, \'type\' INTEGER NOT NULL, \'item_id\' INTEGER NOT NULL, \'item_type\' INTEGER NOT NULL,\'item_index\' INTEGER NOT NULL, PRIMARY KEY(\'id\',\'type\',\'item_index\'))");
            writer.execute("CREATE TABLE IF NOT EXISTS App ( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT NOT NULL, \'user\' INTEGER NOT NULL, \'flags\' INTEGER NOT NULL, \'icon\' BLOB NOT NULL, \'icon_color\' INTEGER NOT NULL, \'version_code\' \'INTEGER\' NOT NULL, \'install_date\' INTEGER NOT NULL, \'added_to_db_date\' INTEGER NOT NULL, \'last_updated_date\' INTEGER NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'categories\' INTEGER NOT NULL, \'store_cat\' INTEGER NOT NULL, \'usage\' INTEGER NOT NULL, \'rank\' INTEGER NOT NULL, PRIMARY KEY(id))");
            writer.execute("CREATE TABLE IF NOT EXISTS Widget ( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT NOT NULL, \'user\' INTEGER NOT NULL, \'time_stamp\' INTEGER NOT NULL, \'widget_id\' INTEGER NOT NULL, \'width\' INTEGER NOT NULL, \'height\' INTEGER NOT NULL, \'alignment\' INTEGER NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'flags\' INTEGER NOT NULL, PRIMARY KEY(`id`))");
            writer.execute("CREATE TABLE IF NOT EXISTS Shortcut( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT, \'user\' INTEGER NOT NULL, \'shortcut_id\' TEXT NOT NULL, \'launch_intents\' TEXT NOT NULL, \'categories\' TEXT NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'flags\' INTEGER NOT NULL, \'icon\' BLOB, \'icon_color\' INTEGER NOT NULL, \'custom_icon\' BLOB, \'custom_icon_color\' INTEGER NOT NULL, \'time_stamp\' INTEGER NOT NULL, \'type\' INTEGER NOT NULL, \'fallback_app_id\' INTEGER NOT NULL, \'app_id\' INTEGER NOT NULL, \'usage\' INTEGER NOT NULL, \'icon_res\' TEXT, \'long_label\' TEXT, \'rank\' INTEGER NOT NULL, \'disabled_message\' TEXT, \'disabled_reason\' INTEGER NOT NULL, PRIMARY KEY(`id`))");
            writer.execute("CREATE TABLE IF NOT EXISTS Oc ( \'date\' INTEGER NOT NULL, \'item_id\' INTEGER NOT NULL, \'item_type\' INTEGER NOT NULL, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'date\'))");
            // Each old feed row keeps its position: feed_type becomes id, feed_index becomes
            // item_index, the old id and type become item_id and item_type, and every copied row
            // gets type 0.
            writer.execute("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
            // Old columns map by position: icon_color_vibrant to icon_color, usage_rank to usage,
            // app_type to categories, modified_icon to icon and corrected_label to
            // normalized_label, while store_cat is set to 0.
            writer.execute("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
            // Each launch row becomes an Oc row with item_type 0 and flags 1; date is Oc's primary
            // key, so two launch rows with the same date would make this insert fail.
            writer.execute("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
            // Runs after the copy so that rows carried over with id 24 are the ones moved to 7.
            writer.execute("UPDATE Feed SET id = 7 WHERE id = 24");
            writer.execute("DROP TABLE AppEntity");
            writer.execute("DROP TABLE FeedEntity");
            // WidgetEntity, NSCEntity and ShortcutEntity are dropped here without an INSERT
            // copying from them, so their rows are not carried into the new Widget and Shortcut
            // tables.
            writer.execute("DROP TABLE WidgetEntity");
            writer.execute("DROP TABLE NSCEntity");
            writer.execute("DROP TABLE ShortcutEntity");
            writer.execute("DROP TABLE ItemInfoLaunchEntity");
            // Created after the copy; if two copied apps share package_name, class_name and user,
            // building the unique index fails.
            writer.execute("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
            return unit;
         }
         case 26: {
            SqlWriter writer = (SqlWriter)input;
            // VoteOption references Post with ON UPDATE and ON DELETE CASCADE, so changing or
            // removing a post id carries over to its options, and index_VoteOption_post covers
            // that lookup.
            writer.execute("CREATE TABLE IF NOT EXISTS Post (\'id\' INTEGER NOT NULL, \'title\' TEXT NOT NULL, \'type\' TEXT NOT NULL, \'timestamp\' INTEGER NOT NULL, \'img_url\' TEXT, \'content\' TEXT, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'id\'))");
            writer.execute("CREATE TABLE IF NOT EXISTS VoteOption (\'id\' INTEGER NOT NULL, \'post\' INTEGER NOT NULL, \'data\' TEXT NOT NULL, PRIMARY KEY(\'id\'), FOREIGN KEY(\'post\') REFERENCES \'Post\'(\'id\') ON UPDATE CASCADE ON DELETE CASCADE)");
            writer.execute("CREATE INDEX index_VoteOption_post ON VoteOption (\'post\')");
            writer.execute("CREATE TABLE IF NOT EXISTS Purchase (\'purchase_token\' TEXT NOT NULL,\'sku\' TEXT NOT NULL, \'purchase_time\' INTEGER NOT NULL, \'order_id\' TEXT NOT NULL, \'jwt\' TEXT, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'purchase_token\'))");
            // SQLite's ALTER TABLE cannot drop or retype columns, so Shortcut is rebuilt: the new
            // table gets an autoincrement id plus original_label, original_icon and
            // original_icon_color, and no longer has custom_icon, custom_icon_color,
            // disabled_message or disabled_reason.
            writer.execute("CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)");
            // The new original_* columns are filled with NULL, NULL and 0, the last because
            // original_icon_color is NOT NULL; every other column copies across by name.
            writer.execute("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
            // The old table must be dropped before the rename, since the name Shortcut has to be
            // free.
            writer.execute("DROP TABLE Shortcut");
            writer.execute("ALTER TABLE ShortcutNew RENAME TO Shortcut");
            return unit;
         }
         case 27: {
            SqlWriter writer = (SqlWriter)input;
            // Order matters: 1 moves to 0 first and then 2 moves to 1. Run the other way round,
            // rows moved from 2 to 1 would be moved again to 0.
            writer.execute("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
            writer.execute("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
            return unit;
         }
         case 28: {
            SqlWriter writer = (SqlWriter)input;
            // A CustomIcon row is identified by item, item type, launcher icon pack and
            // suggestion_index together, so one item can hold several suggestions per pack; the
            // two indexes serve lookups by item and by pack.
            writer.execute("\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            \'item_id\' INTEGER NOT NULL,\n                            \'item_type\' INTEGER NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                            \'icon_icon_pack_package_name\' TEXT NOT NULL,\n                            \'icon_resource_name\' TEXT,\n                            \'icon\' BLOB,\n                            \'icon_color\' INTEGER NOT NULL,\n                            \'launcher_icon_pack_package_name\' TEXT NOT NULL,\n                            \'suggestion_index\' INTEGER NOT NULL,\n                            \'version\' INTEGER NOT NULL,\n                            PRIMARY KEY (\'item_id\', \'item_type\', \'launcher_icon_pack_package_name\', \'suggestion_index\')\n                        )\n                        ");
            writer.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon (\'item_id\', \'item_type\')");
            writer.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon (\'launcher_icon_pack_package_name\')");
            // feed_type autoincrements as the key, while the unique index on uuid keeps profile
            // ids distinct.
            writer.execute("\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            \'feed_type\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            \'uuid\' TEXT NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                            \'creation_time\' INTEGER NOT NULL,\n                            \'last_trigger_time\' INTEGER NOT NULL\n                        )\n                        ");
            writer.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
            return unit;
         }
         default: {
            // Any kind not listed above lands here, so values below 0 or above 28 all run this
            // step.
            SqlWriter writer = (SqlWriter)input;
            writer.execute("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            \'key\' TEXT NOT NULL,\n                            \'package\' TEXT NOT NULL,\n                            \'user\' INTEGER NOT NULL,\n                            \'post_time\' INTEGER NOT NULL,\n                            \'reference_time\' INTEGER NOT NULL,\n                            \'removed_time\' INTEGER NOT NULL,\n                            \'time_zone_offset\' INTEGER NOT NULL,\n                            \'channel_id\' TEXT,\n                            \'parent_channel_id\' TEXT,\n                            \'channel_name\' TEXT,\n                            \'importance\' INTEGER NOT NULL,\n                            \'sentiment\' INTEGER,\n                            \'removed_reason\' INTEGER NOT NULL,\n                            \'category\' TEXT,\n                            \'shortcut_id\' TEXT,\n                            \'flags\' INTEGER NOT NULL,\n                            PRIMARY KEY (\'key\', \'post_time\')\n                        )\n                        ");
            // SQLite treats a nonzero WHERE value as true, so every Shortcut whose flags have bit
            // 2 also gets bit 512: flags 2 become 514 and 3 become 515, while 1 is left unchanged.
            writer.execute("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
            writer.execute("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
            // The default is the device's current zone offset in milliseconds at migration time,
            // concatenated into the SQL; every existing Oc row gets that same value, for example
            // 7200000 when the zone is two hours ahead of UTC.
            writer.execute("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
            writer.execute("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
            writer.execute("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            \'type\' INTEGER NOT NULL,\n                            \'start_time\' INTEGER NOT NULL,\n                            \'duration\' INTEGER NOT NULL,\n                            \'time_zone_offset\' INTEGER NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                             PRIMARY KEY (\'start_time\', \'type\')\n                        )\n                        ");
            // Existing Feed rows get flags 0 through the DEFAULT, which the NOT NULL constraint
            // requires.
            writer.execute("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
            return unit;
         }
         }
      } catch (Throwable thrown) {
         // Declared as a throw of the returned value so the compiler treats this branch as ending,
         // although sneakyThrow itself always throws.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type variable is unchecked and erased, so it throws the very object it was
      // given without wrapping, and the method never reaches a return.
      throw (T) thrown;
   }
}
