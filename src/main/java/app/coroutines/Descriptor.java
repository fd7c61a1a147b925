package app.coroutines;

import android.graphics.Typeface;

/** A text style: size, weight, family, letter spacing and line height (sizes in sp; NaN unset). */
public final class Descriptor {
    public final float fontSize;
    public final int fontWeight;
    public final Typeface fontFamily;
    public final float letterSpacing;
    public final float lineHeight;

    public Descriptor(float fontSize, int fontWeight, Typeface fontFamily, float letterSpacing, float lineHeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }

    /** A copy of base; each set bit of mask (2 size, 4 weight, 32 family, 128 spacing, 0x20000 line height) keeps base's value. */
    public static Descriptor create(Descriptor base, float fontSize, int fontWeight, Typeface fontFamily,
            float letterSpacing, float lineHeight, Object platformStyle, int mask) {
        return new Descriptor((mask & 2) != 0 ? base.fontSize : fontSize, (mask & 4) != 0 ? base.fontWeight : fontWeight,
                (mask & 32) != 0 ? base.fontFamily : fontFamily, (mask & 128) != 0 ? base.letterSpacing : letterSpacing,
                (mask & 0x20000) != 0 ? base.lineHeight : lineHeight);
    }
}

/** The default text style that the type scale copies. */
final class SourceSpecs {
    static final Descriptor primary = new Descriptor(Float.NaN, 400, Typeface.DEFAULT, Float.NaN, Float.NaN);
}
