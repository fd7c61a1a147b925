package bitpit.launcher.theming;

import android.content.Context;

/** The launcher's colour palette: the colours that its views and illustrations take by index. */
public class ColorPalette {
    /** One colour of the palette. */
    public static final class Swatch {
        public final int value;

        public Swatch(int value) {
            this.value = value;
        }
    }

    public final int[] colors;
    /** Whether light text goes on these colours. */
    public final boolean dark;

    public ColorPalette(int[] colors, boolean dark) {
        this.colors = colors;
        this.dark = dark;
    }

    /** The colour at index; indices past the end wrap around. */
    public Swatch resolve(Context context, int index) {
        return new Swatch(colors[index % colors.length]);
    }
}
