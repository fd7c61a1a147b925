package app.coroutines;

/** An icon style: its sticker palette, the theme's palette and colour, a background and flags; mask bit 8 leaves the background out and bit 16 the flags. */
public final class ThemedStyle {
    public final PaletteHolder palette;
    public final Object themePalette;
    public final Object color;
    public final Object background;
    public final int flags;

    public ThemedStyle(PaletteHolder palette, Object themePalette, Object color, Object background, int flags, int mask) {
        this.palette = palette;
        this.themePalette = themePalette;
        this.color = color;
        this.background = (mask & 8) != 0 ? null : background;
        this.flags = (mask & 16) != 0 ? 0 : flags;
    }
}
