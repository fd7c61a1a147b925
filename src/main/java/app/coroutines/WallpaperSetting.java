package app.coroutines;

import android.content.SharedPreferences;

/** A preference: the value stored under its key (null when there is none); setting null removes it. */
public final class WallpaperSetting {
    public final SharedPreferences preferences;
    public final String key;

    public WallpaperSetting(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Object get() {
        return preferences.getAll().get(key);
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
