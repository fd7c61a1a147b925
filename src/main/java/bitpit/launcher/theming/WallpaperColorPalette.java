package bitpit.launcher.theming;

import android.app.WallpaperColors;
import android.graphics.Color;

/** A wallpaper's main colours, and whether dark text reads well on it. */
public class WallpaperColorPalette {
    public final int primary;
    public final int secondary;
    public final int tertiary;
    public final boolean darkText;

    public WallpaperColorPalette(int primary, int secondary, int tertiary, boolean darkText) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.darkText = darkText;
    }

    /** The palette of colors (null for none); a missing secondary or tertiary colour repeats the one before. */
    public static WallpaperColorPalette of(WallpaperColors colors) {
        if (colors == null) {
            return null;
        }
        Color secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor() : colors.getPrimaryColor();
        Color tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor() : secondary;
        return new WallpaperColorPalette(colors.getPrimaryColor().toArgb(), secondary.toArgb(), tertiary.toArgb(),
                (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0);
    }
}
