/*
 * Wraps one key of a SharedPreferences store. get returns whatever type is stored there, or the
 * default if nothing is stored, and set chooses the putter from the value's runtime type.
 */
package app.coroutines;

import android.content.SharedPreferences;

/** One stored preference: a boolean, int, long or string under its key. */
public final class PreferenceValue {
    public final SharedPreferences prefs;
    public final String key;
    public final Object defaultValue;

    public PreferenceValue(SharedPreferences prefs, String key, Object defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        // Reading through getAll needs no typed getter, so a stored value of any type comes back
        // as it is; a missing key yields defaultValue.
        Object value = prefs.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Boolean, Integer and Long keep their type; any other value, such as a Float 1.5, is
        // stored as its text "1.5", and null is passed to putString as null.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }
}
