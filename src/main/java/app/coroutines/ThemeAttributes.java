/*
 * Holds one attribute array: the platform minWidth and minHeight attributes followed by eleven
 * further integer entries, thirteen in all.
 */
package app.coroutines;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968985, 2130968986, 2130968988, 2130968989, 2130968991};
}
