package app.coroutines;

import android.util.DisplayMetrics;

/** One layer of a LayeredDrawable: its drawable and the density it was made for. */
public final class DrawableLayer {
    public Object drawable;
    public int density;

    public DrawableLayer(int density, int mask) {
        this.density = density;
    }

    public DrawableLayer(int mask, boolean unused) {
        this(DisplayMetrics.DENSITY_DEFAULT, mask);
    }
}
