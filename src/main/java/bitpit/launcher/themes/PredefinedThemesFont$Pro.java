/*
 * A singleton for the Pro theme font; INSTANCE is its only object.
 */
package bitpit.launcher.themes;

/** The Pro theme font. */
public final class PredefinedThemesFont$Pro {
    public static final PredefinedThemesFont$Pro INSTANCE = new PredefinedThemesFont$Pro();

    private PredefinedThemesFont$Pro() {
    }
}
