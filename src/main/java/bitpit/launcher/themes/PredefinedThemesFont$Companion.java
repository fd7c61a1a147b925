package bitpit.launcher.themes;

/** The companion of the predefined theme fonts. */
public final class PredefinedThemesFont$Companion {
    public static final PredefinedThemesFont$Companion INSTANCE = new PredefinedThemesFont$Companion();

    private PredefinedThemesFont$Companion() {
    }
}
