/*
 * Holds one IconLoader set at construction; currentTheme returns that same instance on every call.
 */
package app.coroutines;

/** The current theme's icon renderer. */
public final class ThemeSource {
    public final IconLoader theme;

    public ThemeSource(IconLoader theme) {
        this.theme = theme;
    }

    public IconLoader currentTheme() {
        return theme;
    }
}
