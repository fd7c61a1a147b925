package app.coroutines;

/**
 * Shared size and layout specs, built once at class load, so the factory methods below can hand
 * out the same instances instead of allocating new ones.
 */
public abstract class SizeModifiers {

    public static final SizeSpec fixedSize = new SizeSpec(2, 1.0f);
    public static final SizeSpec fillSize = new SizeSpec(1, 1.0f);
    public static final SizeSpec wrapSize = new SizeSpec(3, 1.0f);
    public static final LayoutSpec minWidth;
    public static final LayoutSpec minHeight;
    public static final LayoutSpec centerHorizontal;
    public static final LayoutSpec centerVertical;
    public static final LayoutSpec startAlign;
    public static final LayoutSpec endAlign;

    static {
        // Each DimensionValue wraps the same default that its LayoutSpec also receives directly,
        // so the two arguments always match.
        Dimension dim = DimensionDefaults.defaultDimension;
        minWidth = new LayoutSpec(2, new DimensionValue(4, dim), dim);
        Dimension dimHeight = DimensionDefaults.defaultHeight;
        minHeight = new LayoutSpec(2, new DimensionValue(4, dimHeight), dimHeight);
        HorizontalAlignment horizontalStart = DimensionDefaults.horizontalStart;
        centerHorizontal = new LayoutSpec(1, new DimensionValue(5, horizontalStart), horizontalStart);
        HorizontalAlignment horizontalEnd = DimensionDefaults.horizontalEnd;
        centerVertical = new LayoutSpec(1, new DimensionValue(5, horizontalEnd), horizontalEnd);
        VerticalAlignment verticalTop = DimensionDefaults.verticalTop;
        startAlign = new LayoutSpec(3, new DimensionValue(6, verticalTop), verticalTop);
        VerticalAlignment verticalBottom = DimensionDefaults.verticalBottom;
        endAlign = new LayoutSpec(3, new DimensionValue(6, verticalBottom), verticalBottom);
    }

    public static Modifier width(Modifier modifier) {
        Dimension dim = DimensionDefaults.defaultDimension;
        Modifier rightValue;
        // A value equal to a default maps to the shared minWidth or minHeight; any other value
        // gets a new LayoutSpec of the same shape.
        if (Equality.areEqual(dim, dim)) {
            rightValue = minWidth;
        } else if (Equality.areEqual(dim, DimensionDefaults.defaultHeight)) {
            rightValue = minHeight;
        } else {
            rightValue = new LayoutSpec(2, new DimensionValue(4, dim), dim);
        }
        return modifier.then(rightValue);
    }

    public static Modifier height(Modifier modifier) {
        VerticalAlignment top = DimensionDefaults.verticalTop;
        Modifier rightValue;
        // Top and bottom reuse startAlign and endAlign; any other vertical alignment builds a new
        // spec.
        if (Equality.areEqual(top, top)) {
            rightValue = startAlign;
        } else if (Equality.areEqual(top, DimensionDefaults.verticalBottom)) {
            rightValue = endAlign;
        } else {
            rightValue = new LayoutSpec(3, new DimensionValue(6, top), top);
        }
        return modifier.then(rightValue);
    }

    public static Modifier horizontalAlign(Modifier modifier) {
        HorizontalAlignment horizontalStart = DimensionDefaults.horizontalStart;
        Modifier rightValue;
        // Start and end reuse centerHorizontal and centerVertical; any other alignment builds a
        // new spec.
        if (Equality.areEqual(horizontalStart, horizontalStart)) {
            rightValue = centerHorizontal;
        } else if (Equality.areEqual(horizontalStart, DimensionDefaults.horizontalEnd)) {
            rightValue = centerVertical;
        } else {
            rightValue = new LayoutSpec(1, new DimensionValue(5, horizontalStart), horizontalStart);
        }
        return modifier.then(rightValue);
    }

    public static final Modifier padding(Modifier modifier, float value) {
        // The same value fills both positions.
        return modifier.then(new PaddingElement(value, value, 5));
    }

    public static final Modifier insets(float horizontal, float vertical) {
        // Returns a new modifier instead of chaining onto one; paddingAllRtl passes true where
        // this passes false.
        return new PaddingElement(horizontal, vertical, horizontal, vertical, false);
    }

    public static final Modifier weight(Modifier modifier, float weight) {
        Modifier rightValue;
        // Exactly 1.0f reuses fixedSize, which is SizeSpec(2, 1.0f); every other weight, NaN
        // included, allocates a new SizeSpec.
        if (weight == 1.0f) {
            rightValue = fixedSize;
        } else {
            rightValue = new SizeSpec(2, weight);
        }
        return modifier.then(rightValue);
    }

    public static final Modifier offset(float x, float y) {
        return new OffsetElement(x, y);
    }

    public static Modifier requiredWidth(Modifier modifier, float width) {
        // NaN fills the second position; any == test against it is false, even NaN == NaN.
        return modifier.then(new PaddingElement(width, Float.NaN, 5));
    }

    public static final Modifier noPadding(Modifier modifier) {
        // Both values are zero.
        return modifier.then(new PaddingElement(0.0f, 0.0f, 10));
    }

    public static final Modifier paddingAllRtl(Modifier modifier, float value) {
        return modifier.then(new PaddingElement(value, value, value, value, true));
    }
}
