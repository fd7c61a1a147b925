package app.coroutines;

import android.database.Cursor;

/** The SurveyResponse table's access object. */
public final class SurveyDao {
    public final AppDatabaseBase database;

    public SurveyDao(AppDatabaseBase database) {
        this.database = database;
    }

    /** The latest answer about the target's app: its response text, or null. */
    public String find(ShortcutTarget target) {
        try (Cursor cursor = database.writable().rawQuery("SELECT response_text FROM SurveyResponse WHERE question_reference = ? ORDER BY timestamp DESC LIMIT 1", new String[]{target.packageName})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
