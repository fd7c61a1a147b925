package bitpit.launcher.theming;

/** The theme's settings: its palette, and its colour (the palette's first). */
public final class ThemeSettings {
    public final ColorPalette palette;
    private final ColorPalette.Swatch colors;

    public ThemeSettings(ColorPalette palette) {
        this.palette = palette;
        this.colors = new ColorPalette.Swatch(palette.colors[0]);
    }

    public ColorPalette.Swatch getColors() {
        return colors;
    }
}
