package app.coroutines;

import bitpit.launcher.icon.IconShape;

/** The icon settings: the shape that icons are cut to. */
public final class IconSettings {
    public final IconShape shape;

    public IconSettings(IconShape shape) {
        this.shape = shape;
    }
}
