package app.coroutines;

import android.content.SharedPreferences;

/** The style of each clock, kept in the preferences under the clock's id as the style's class name. */
public final class ClockStyleSource {
    public static final String KEY = "bitpit.launcher.key.CLOCK_STYLE_";
    public final SharedPreferences prefs;
    public final Styles descriptor;

    public ClockStyleSource(SharedPreferences prefs) {
        this.prefs = prefs;
        this.descriptor = new Styles(prefs);
    }

    /** Gives the clock the style; true once it is saved. */
    public boolean setStyle(String clockId, Object style) {
        return prefs.edit().putString(KEY + clockId, style.getClass().getName()).commit();
    }

    /** The clocks that have a style. */
    public static final class Styles {
        public final SharedPreferences prefs;

        public Styles(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The clock's id when it has a style, else null. */
        public String lookup(String clockId) {
            return prefs.contains(KEY + clockId) ? clockId : null;
        }
    }
}
