/*
 * Builds layout modifiers. Shared fill and wrap-content specs are created once, and the helpers
 * add size, padding, offset or fill elements. Most helpers append to the given Modifier with then;
 * insets and offset instead return a standalone element that the caller chains. Each wrap-content
 * helper reads a fixed default alignment rather than taking one as a parameter.
 */
package app.coroutines;

public abstract class SizeModifiers {

    /**
     * Fields with the same suffix share a code: 2 goes with the Width names, 1 with Height and 3
     * with Size. The LayoutSpec fields below use the same grouping, with DimensionValue codes 4, 5
     * and 6.
     */
    public static final SizeSpec fillMaxWidth = new SizeSpec(2, 1.0f);
    public static final SizeSpec fillMaxHeight = new SizeSpec(1, 1.0f);
    public static final SizeSpec fillMaxSize = new SizeSpec(3, 1.0f);
    public static final LayoutSpec wrapWidthCenter;
    public static final LayoutSpec wrapWidthStart;
    public static final LayoutSpec wrapHeightCenter;
    public static final LayoutSpec wrapHeightTop;
    public static final LayoutSpec wrapSizeCenter;
    public static final LayoutSpec wrapSizeTopStart;

    static {
        // Each wrap spec uses one alignment object twice: once wrapped in a DimensionValue and
        // once passed directly as the last argument.
        Dimension centerHorizontally = DimensionDefaults.centerHorizontally;
        wrapWidthCenter = new LayoutSpec(2, new DimensionValue(4, centerHorizontally), centerHorizontally);
        Dimension start = DimensionDefaults.start;
        wrapWidthStart = new LayoutSpec(2, new DimensionValue(4, start), start);
        HorizontalAlignment centerVertically = DimensionDefaults.centerVertically;
        wrapHeightCenter = new LayoutSpec(1, new DimensionValue(5, centerVertically), centerVertically);
        HorizontalAlignment top = DimensionDefaults.top;
        wrapHeightTop = new LayoutSpec(1, new DimensionValue(5, top), top);
        VerticalAlignment center = DimensionDefaults.center;
        wrapSizeCenter = new LayoutSpec(3, new DimensionValue(6, center), center);
        VerticalAlignment topStart = DimensionDefaults.topStart;
        wrapSizeTopStart = new LayoutSpec(3, new DimensionValue(6, topStart), topStart);
    }

    /**
     * Appends a wrap-width spec chosen for the default centerHorizontally alignment. Callers
     * cannot pick a different alignment.
     */
    public static Modifier wrapContentWidth(Modifier modifier) {
        Dimension alignment = DimensionDefaults.centerHorizontally;
        Modifier rightValue;
        // A value equal to a default maps to the shared wrapWidthCenter or wrapWidthStart; any other value
        // gets a new LayoutSpec of the same shape.
        if (Equality.areEqual(alignment, alignment)) {
            rightValue = wrapWidthCenter;
        } else if (Equality.areEqual(alignment, DimensionDefaults.start)) {
            rightValue = wrapWidthStart;
        } else {
            rightValue = new LayoutSpec(2, new DimensionValue(4, alignment), alignment);
        }
        // then adds the chosen spec after the incoming modifier, so the incoming modifier stays
        // first in the chain.
        return modifier.then(rightValue);
    }

    /**
     * Appends a wrap-size spec chosen for the default center alignment. No alignment parameter
     * exists.
     */
    public static Modifier wrapContentSize(Modifier modifier) {
        VerticalAlignment alignment = DimensionDefaults.center;
        Modifier rightValue;
        // Center and top start reuse the shared wrapSize specs; any other alignment builds a new
        // spec.
        if (Equality.areEqual(alignment, alignment)) {
            rightValue = wrapSizeCenter;
        } else if (Equality.areEqual(alignment, DimensionDefaults.topStart)) {
            rightValue = wrapSizeTopStart;
        } else {
            rightValue = new LayoutSpec(3, new DimensionValue(6, alignment), alignment);
        }
        return modifier.then(rightValue);
    }

    /**
     * Appends a wrap-height spec chosen for the default centerVertically alignment. No alignment
     * parameter exists.
     */
    public static Modifier wrapContentHeight(Modifier modifier) {
        HorizontalAlignment alignment = DimensionDefaults.centerVertically;
        Modifier rightValue;
        // Center and top reuse wrapHeightCenter and wrapHeightTop; any other alignment builds a
        // new spec.
        if (Equality.areEqual(alignment, alignment)) {
            rightValue = wrapHeightCenter;
        } else if (Equality.areEqual(alignment, DimensionDefaults.top)) {
            rightValue = wrapHeightTop;
        } else {
            rightValue = new LayoutSpec(1, new DimensionValue(5, alignment), alignment);
        }
        return modifier.then(rightValue);
    }

    /**
     * Appends a PaddingElement that gets the same value in both slots with code 5. heightIn uses
     * code 5 as well but puts NaN in the second slot.
     */
    public static final Modifier height(Modifier modifier, float value) {
        return modifier.then(new PaddingElement(value, value, 5));
    }

    /**
     * Returns a standalone PaddingElement whose arguments are horizontal, vertical, horizontal,
     * vertical, with the flag false. paddingAllRtl uses the same constructor with the flag true.
     */
    public static final Modifier insets(float horizontal, float vertical) {
        return new PaddingElement(horizontal, vertical, horizontal, vertical, false);
    }

    public static final Modifier fillMaxWidth(Modifier modifier, float fraction) {
        Modifier rightValue;
        // Exactly 1.0f reuses the field fillMaxWidth, which is SizeSpec(2, 1.0f); every other fraction,
        // NaN included, allocates a new SizeSpec.
        if (fraction == 1.0f) {
            rightValue = fillMaxWidth;
        } else {
            rightValue = new SizeSpec(2, fraction);
        }
        return modifier.then(rightValue);
    }

    /**
     * Returns a standalone OffsetElement built from x and y, not appended to any chain.
     */
    public static final Modifier offset(float x, float y) {
        return new OffsetElement(x, y);
    }

    /**
     * Passes Float.NaN as the second value with code 5. height, by contrast, repeats its value in
     * both slots.
     */
    public static Modifier heightIn(Modifier modifier, float minHeight) {
        return modifier.then(new PaddingElement(minHeight, Float.NaN, 5));
    }

    /**
     * Appends a PaddingElement with both values 0 and code 10.
     */
    public static final Modifier zeroWidth(Modifier modifier) {
        return modifier.then(new PaddingElement(0.0f, 0.0f, 10));
    }

    /**
     * Repeats the one value in all four slots and sets the flag to true, where insets passes
     * false.
     */
    public static final Modifier paddingAllRtl(Modifier modifier, float value) {
        return modifier.then(new PaddingElement(value, value, value, value, true));
    }
}
