package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {

    /** Starts the launcher; the database that its start built, from the container. */
    static Database start() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
    }

    static String row(SQLiteDatabase db, String sql) {
        return DatabaseUtils.stringForQuery(db, sql, null);
    }

    /** Writes the file "DataBase" at the version with the statements, as an older launcher left it. */
    static void written(int version, String... statements) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("DataBase", Context.MODE_PRIVATE, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        db.close();
    }

    @Test
    public void aFreshDatabaseIsCreatedAtVersion66() {
        SQLiteDatabase db = start().writable();
        assertEquals(66, db.getVersion());
        assertEquals("theme_id,wallpaper_id,icon_pack_package_name,icon_pack_display_name,icon_size_percentage,icon_shape_id,"
                + "font_id,prefer_hybrid_mode,theme_color_override,at_a_glance_style_uuid,top_padding_percentage,created_at,"
                + "creation_reason,creation_reason_payload,text_color_strategy",
                row(db, "SELECT group_concat(name) FROM pragma_table_info('Theme')"));
    }

    @Test
    public void aDatabaseWrittenAt40ComesOutAt66WithItsRows() {
        written(40,
                "CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, last_updated_date INTEGER, usage_rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)",
                "CREATE TABLE FeedEntity (id INTEGER, type INTEGER, feed_type INTEGER, feed_index INTEGER)",
                "CREATE TABLE ItemInfoLaunchEntity (date INTEGER PRIMARY KEY, id INTEGER)",
                "CREATE TABLE NShortcutEntity (id INTEGER PRIMARY KEY, shortcut_id TEXT)",
                "CREATE INDEX index_NShortcutEntity_shortcut_id ON NShortcutEntity (shortcut_id)",
                "CREATE TABLE WidgetEntity (id INTEGER PRIMARY KEY)",
                "CREATE TABLE ShortcutEntity (id INTEGER PRIMARY KEY)",
                "INSERT INTO AppEntity VALUES (5, 'a.b', 'a.b.Main', 0, 4, -16777216, 30, 10, 11, 12, 7, 3, x'01', 'Alpha', 'alpha')",
                "INSERT INTO FeedEntity VALUES (5, 0, 24, 2)",
                "INSERT INTO ItemInfoLaunchEntity VALUES (1000, 5)");
        SQLiteDatabase db = start().writable();
        assertEquals(66, db.getVersion());
        assertEquals("5|a.b|a.b.Main|4|-16777216|30|7|0|3|Alpha|alpha|#|",
                row(db, "SELECT id||'|'||package_name||'|'||class_name||'|'||flags||'|'||icon_color||'|'||version_code||'|'||usage||'|'||rank||'|'||categories||'|'||label||'|'||normalized_label||'|'||section_label||'|'||ifnull(custom_icon_id, '') FROM App"));
        assertEquals("7|0|5|0|2", row(db, "SELECT id||'|'||type||'|'||item_id||'|'||item_type||'|'||item_index FROM Feed"));
        assertEquals("1000|5|0|0", row(db, "SELECT date||'|'||item_id||'|'||item_type||'|'||flags FROM Oc"));
        assertEquals("0", row(db, "SELECT count(*) FROM sqlite_master WHERE name IN ('AppEntity', 'NSCEntity', 'index_NShortcutEntity_shortcut_id')"));
    }

    @Test
    public void aDatabaseWrittenAt57ComesOutAt66WithItsRows() {
        written(57,
                "CREATE TABLE Widget (id INTEGER PRIMARY KEY, label TEXT, flags INTEGER)",
                "CREATE TABLE AppUseSession (app_id INTEGER, start_time INTEGER PRIMARY KEY, duration INTEGER)",
                "INSERT INTO Widget VALUES (3, 'Clock', 255)",
                "INSERT INTO AppUseSession VALUES (1, 500, 60)");
        SQLiteDatabase db = start().writable();
        assertEquals(66, db.getVersion());
        assertEquals("3|Clock|192", row(db, "SELECT id||'|'||label||'|'||flags FROM Widget"));
        assertEquals("1|500|60", row(db, "SELECT app_id||'|'||start_time||'|'||duration FROM AppUseSession"));
        assertEquals("RemoteFontMetadata,Theme,ThemeLogRecord,wallpaper,wallpaper_id_mappings",
                row(db, "SELECT group_concat(name) FROM (SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('Widget', 'AppUseSession', 'android_metadata', 'sqlite_sequence') ORDER BY name)"));
    }
}
