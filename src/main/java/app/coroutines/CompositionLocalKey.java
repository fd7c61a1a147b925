package app.coroutines;

import java.util.HashMap;

/** A composition local: what consume gives where nothing else is provided. */
public final class CompositionLocalKey {
    public final Object defaultValue;

    CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

/** The composition locals provided, by key. */
final class LocalValues extends HashMap<Object, Object> {
}

final class CompositionLocals {
    static final CompositionLocalKey localView = new CompositionLocalKey(null);
}

final class ThemeLocals {
    static final CompositionLocalKey shapes = new CompositionLocalKey(new ShapeScheme(new ShapeValue(1)));
}

final class ColorLocals {
    static final CompositionLocalKey colors = new CompositionLocalKey(new Palette(0x66FFFFFFL, 0xFFFFFFFFL));
}

/** A shape: 0 a rectangle, 1 with rounded corners. */
final class ShapeValue {
    final int kind;

    ShapeValue(int kind) {
        this.kind = kind;
    }
}

final class ShapeScheme {
    final ShapeValue cornerShape;

    ShapeScheme(ShapeValue cornerShape) {
        this.cornerShape = cornerShape;
    }
}

/** The theme's colours (ARGB). */
final class Palette {
    final long trackColor, indicatorColor;

    Palette(long trackColor, long indicatorColor) {
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
    }
}

final class Colors {
    static final long transparent = 0;
}
