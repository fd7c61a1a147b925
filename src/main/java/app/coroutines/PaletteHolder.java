/*
 * Wraps one sticker colour palette in a final field, so it can be passed around as a single
 * object.
 */
package app.coroutines;

import bitpit.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;

/** An icon sticker's colour palette. */
public final class PaletteHolder {
    public final AnyconsConfig$Sticker$ColorPalette palette;

    public PaletteHolder(AnyconsConfig$Sticker$ColorPalette palette) {
        this.palette = palette;
    }
}
