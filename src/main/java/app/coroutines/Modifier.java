package app.coroutines;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/** Compose's modifier: an ordered chain of elements that decorate a layout node. */
public interface Modifier {
    default Modifier then(Modifier other) {
        return new Chain(this, other);
    }

    /** Adds the elements of this modifier to out, in order. */
    default void collect(List<Modifier> out) {
        out.add(this);
    }

    final class Chain implements Modifier {
        public final Modifier outer;
        public final Modifier inner;

        Chain(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<Modifier> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}

/** Fills a fraction of the space: direction 1 the height, 2 the width, 3 both. */
final class SizeSpec implements Modifier {
    final int direction;
    final float fraction;

    SizeSpec(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}

/** Wraps the content, placed by its alignment (direction 1 vertical, 2 horizontal, 3 both; 0 in its box). */
final class LayoutSpec implements Modifier {
    final int direction;
    final DimensionValue align;
    final Object alignment;

    LayoutSpec(int direction, DimensionValue align, Object alignment) {
        this.direction = direction;
        this.align = align;
        this.alignment = alignment;
    }
}

/** Places content by an alignment: kind 4 horizontal, 5 vertical, 6 both. */
final class DimensionValue {
    final int kind;
    final Object alignment;

    DimensionValue(int kind, Object alignment) {
        this.kind = kind;
        this.alignment = alignment;
    }
}

/** Padding (start, top, end, bottom) or a size (min width, min height, max width, max height); NaN is unset. */
final class PaddingElement implements Modifier {
    final float[] values = new float[4];
    final boolean size;
    final boolean rtlAware;

    /** A size: a and b fill, in order, the places whose bit in mask is clear. */
    PaddingElement(float a, float b, int mask) {
        float[] given = {a, b};
        for (int i = 0, n = 0; i < 4; i++) values[i] = (mask & 1 << i) == 0 ? given[n++] : Float.NaN;
        size = true;
        rtlAware = false;
    }

    PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        values[0] = start;
        values[1] = top;
        values[2] = end;
        values[3] = bottom;
        size = false;
        this.rtlAware = rtlAware;
    }
}

final class OffsetElement implements Modifier {
    final float x, y;

    OffsetElement(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/** A share of a row's width, in proportion to weight. */
final class WeightModifier implements Modifier {
    final float weight;
    final boolean fill;

    WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

/** Hands the pointer input on this node to handler; it restarts when a key changes. */
final class PointerInputElement implements Modifier {
    final Object key1, key2;
    final PointerInputEventHandler handler;

    PointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }
}

/** Paints its colour in its shape behind the content. */
final class Backgrounds implements Modifier {
    final long color;
    final ShapeValue shape;

    Backgrounds(long color, ShapeValue shape) {
        this.color = color;
        this.shape = shape;
    }

    static Modifier background(Modifier modifier, long color, ShapeValue shape) {
        return modifier.then(new Backgrounds(color, shape));
    }
}

final class Paddings {
    static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical, true));
    }
}
