package app.coroutines;

import bitpit.launcher.theming.ColorPalette;

/** The launcher's current colour palette. */
public class PaletteState {
    public ColorPalette palette;
}
