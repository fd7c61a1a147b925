package app.coroutines;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/** A palette of count colours spread evenly round the hue circle from the theme's accent colour. */
public class ColorPalette extends bitpit.launcher.theming.ColorPalette {

    public ColorPalette(int count) {
        super(new int[count], false);
    }

    @Override
    public Swatch resolve(Context context, int index) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = array.getColor(0, Color.GRAY);
        array.recycle();
        float[] hsv = new float[3];
        Color.colorToHSV(accent, hsv);
        hsv[0] = (hsv[0] + 360f * index / colors.length) % 360f;
        return new Swatch(Color.HSVToColor(Color.alpha(accent), hsv));
    }
}
