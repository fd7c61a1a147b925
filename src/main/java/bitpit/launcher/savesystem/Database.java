package bitpit.launcher.savesystem;

import android.content.Context;

import app.coroutines.AppDatabaseBase;
import app.coroutines.CoverDao;
import app.coroutines.CursorSource;
import app.coroutines.CustomIconMarker;
import app.coroutines.DatabaseTable;
import app.coroutines.TagMarkerDao;
import app.coroutines.ValueList;

import bitpit.launcher.R;

import java.util.Scanner;

/** The launcher's database "DataBase": its schema at version 66 and the access objects of its tables. */
public class Database extends AppDatabaseBase {
    public static final int VERSION = 66;

    @Override
    protected int version() {
        return VERSION;
    }

    /** Runs res/raw/database_66.sql, one statement after another. */
    @Override
    protected void create(Context context, CursorSource source) {
        try (Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.database_66)).useDelimiter(";")) {
            while (statements.hasNext()) {
                String sql = statements.next().trim();
                if (!sql.isEmpty()) {
                    source.execute(sql);
                }
            }
        }
    }

    /** Notifications. */
    public CoverDao images() {
        return new CoverDao(this);
    }

    /** Activities. */
    public CoverDao covers() {
        return new CoverDao(this);
    }

    /** App openings (Oc). */
    public CoverDao notes() {
        return new CoverDao(this);
    }

    /** Similar apps, a cache of the server's answers. */
    public CoverDao cache() {
        return new CoverDao(this);
    }

    /** App use sessions and their app ids. */
    public CoverDao thumbnails() {
        return new CoverDao(this);
    }

    public DatabaseTable getTable() {
        return new DatabaseTable(this);
    }

    public DatabaseTable quickSearchIcons() {
        return new DatabaseTable(this);
    }

    public CustomIconMarker openWritable() {
        return new CustomIconMarker(this);
    }

    /** The Feed. */
    public TagMarkerDao getTagMarker() {
        return new TagMarkerDao(this);
    }

    /** App openings (Oc). */
    public TagMarkerDao getEntryList() {
        return new TagMarkerDao(this);
    }

    /** The section labels of the apps. */
    public ValueList getTagList() {
        return new ValueList(this, "SELECT DISTINCT section_label FROM App ORDER BY section_label");
    }

    /** The contextual profiles. */
    public ValueList getPreferenceList() {
        return new ValueList(this, "SELECT uuid FROM ContextualProfile ORDER BY feed_type");
    }
}
