/*
 * Checks that the launcher's Database ends at schema version 66. A fresh start must yield twenty
 * user tables, and files written at versions 40 and 57 must keep their rows through the upgrade.
 * The static helpers are also used by other tests: start sets up a HomeActivity and returns the
 * Database bound in ServiceLocator, rows flattens a query into one string, and written seeds a raw
 * SQLite file and then calls start so the launcher opens that file.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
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

    /** Starts the launcher: the database that its start put in the container. */
    static Database start() {
        // Setting up the activity is what puts the Database in the container, so the lookup below
        // depends on this call happening first.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The two nulls are the lookup's qualifier and parameters, left unset.
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
    }

    /** The rows of the query: columns joined by |, rows by ;. */
    static String rows(SQLiteDatabase db, String sql) {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The separator depends on position: the first column of the first row gets
                    // none, the first column of each later row gets ;, and every other column gets
                    // |. SQL NULL becomes an empty string, so rows (1, NULL) and (2, 3) give
                    // 1|;2|3.
                    text.append(i == 0 ? (cursor.isFirst() ? "" : ";") : "|").append(cursor.isNull(i) ? "" : cursor.getString(i));
                }
            }
        }
        return text.toString();
    }

    /** Starts on the file "DataBase" as an older launcher left it. */
    static SQLiteDatabase written(int version, String... statements) {
        // Opens the file under the same name the launcher uses, so the Database started afterwards
        // finds these tables instead of an empty file.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("DataBase", Context.MODE_PRIVATE, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        // The version is set after the statements run, and the handle is closed before start, so
        // the launcher sees this old version number when it opens the file.
        db.setVersion(version);
        db.close();
        return start().writable();
    }

    @Test
    public void aFreshDatabaseIsCreatedAtVersion66() {
        SQLiteDatabase db = start().writable();
        assertEquals(66, db.getVersion());
        // Counts tables only, leaving out android_metadata and sqlite_sequence, which SQLite and
        // Android create for their own bookkeeping.
        assertEquals("20", rows(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')"));
    }

    @Test
    public void aDatabaseWrittenAt40ComesOutAt66WithItsRows() {
        SQLiteDatabase db = written(40,
                "CREATE TABLE AppEntity (id PRIMARY KEY, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, app_type, modified_icon, label, corrected_label)",
                "CREATE TABLE FeedEntity (id, type, feed_type, feed_index)",
                "CREATE TABLE ItemInfoLaunchEntity (date PRIMARY KEY, id)",
                "CREATE TABLE NShortcutEntity (id PRIMARY KEY, shortcut_id)",
                "CREATE INDEX index_NShortcutEntity_shortcut_id ON NShortcutEntity (shortcut_id)",
                "CREATE TABLE WidgetEntity (id)",
                "CREATE TABLE ShortcutEntity (id)",
                "CREATE TABLE CustomIcon (item_id, item_type, flags, icon_icon_pack_package_name, icon_resource_name, icon, icon_color, launcher_icon_pack_package_name, suggestion_index, version)",
                "INSERT INTO CustomIcon VALUES (5, 0, 0, 'p', NULL, 'i', 0, '', 0, 0)",
                "INSERT INTO AppEntity VALUES (5, 'a.b', 'a.b.Main', 0, 4, -16, 30, 10, 11, 12, 7, 3, 'i', 'Alpha', 'alpha')",
                "INSERT INTO FeedEntity VALUES (5, 0, 24, 2)",
                "INSERT INTO ItemInfoLaunchEntity VALUES (1000, 5)");
        assertEquals(66, db.getVersion());
        // The AppEntity values reappear in App in a new column order; for example, modified_icon
        // 'i' now follows flags 4. The trailing 0, the empty value and # are values the upgrade
        // filled in.
        assertEquals("5|a.b|a.b.Main|0|4|i|-16|30|10|11|12|Alpha|alpha|3|0|7|0||#", rows(db, "SELECT * FROM App"));
        // FeedEntity (5, 0, 24, 2) becomes 7|0|5|0|2|0|0: the old id 5 moves to the third column,
        // the old index 2 moves to the fifth, and 24 does not appear.
        assertEquals("7|0|5|0|2|0|0", rows(db, "SELECT * FROM Feed"));
        // The launch row keyed by date 1000 lands in Oc with four zero columns added after the id.
        assertEquals("1000|5|0|0|0|0", rows(db, "SELECT * FROM Oc"));
    }

    @Test
    public void aDatabaseWrittenAt57ComesOutAt66WithItsRows() {
        SQLiteDatabase db = written(57,
                "CREATE TABLE Widget (id PRIMARY KEY, label, flags)",
                "CREATE TABLE AppUseSession (app_id, start_time PRIMARY KEY, duration)",
                "INSERT INTO Widget VALUES (3, 'Clock', 255)",
                "INSERT INTO AppUseSession VALUES (1, 500, 60)");
        assertEquals(66, db.getVersion());
        assertEquals("3|Clock|192", rows(db, "SELECT * FROM Widget"));
        assertEquals("1|500|60", rows(db, "SELECT * FROM AppUseSession"));
        // The GLOB matches table names starting with R, T or a lowercase w, and group_concat joins
        // the names with commas.
        assertEquals("RemoteFontMetadata,wallpaper,wallpaper_id_mappings,Theme,ThemeLogRecord",
                rows(db, "SELECT group_concat(name) FROM sqlite_master WHERE type = 'table' AND name GLOB '[RTw]*'"));
    }
}
