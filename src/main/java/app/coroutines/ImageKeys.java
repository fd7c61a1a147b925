package app.coroutines;

import android.graphics.Bitmap;

/** The extra values of a decode request: colour space, premultiplied alpha, bitmap config, RGB_565 for JPEGs. */
public final class ImageKeys {
    public static final ColorSpaceKey COLOR_SPACE = new ColorSpaceKey(null);
    public static final ColorSpaceKey PREMULTIPLIED = new ColorSpaceKey(Boolean.TRUE);
    public static final ColorSpaceKey CONFIG = new ColorSpaceKey(Bitmap.Config.ARGB_8888);
    public static final ColorSpaceKey ALLOW_RGB565 = new ColorSpaceKey(Boolean.FALSE);

    private ImageKeys() {
    }
}
