/*
 * A singleton for the default theme font: the private constructor leaves INSTANCE as its only
 * object.
 */
package bitpit.launcher.themes;

/** The theme's default font. */
public final class PredefinedThemesFont$Default {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();

    private PredefinedThemesFont$Default() {
    }
}
