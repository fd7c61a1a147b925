package bitpit.launcher.icon.icon_pack.anycons;

/** The colour palettes of Anycons icon stickers. */
public enum AnyconsConfig$Sticker$ColorPalette {
    OPAL
}
