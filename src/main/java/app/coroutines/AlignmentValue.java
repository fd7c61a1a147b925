package app.coroutines;

/** Where content sits in its space: x and y from -1 (start, top) to 1 (end, bottom). */
public class AlignmentValue {
    public final float x, y;

    AlignmentValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/** A horizontal alignment. */
final class Dimension extends AlignmentValue {
    Dimension(float x) {
        super(x, 0);
    }
}

/** A vertical alignment. */
final class HorizontalAlignment extends AlignmentValue {
    HorizontalAlignment(float y) {
        super(0, y);
    }
}

/** An alignment in both directions. */
final class VerticalAlignment extends AlignmentValue {
    VerticalAlignment(float x, float y) {
        super(x, y);
    }
}

/** The shared alignments: centred, or at the start, the top or the top start corner. */
final class DimensionDefaults {
    static final Dimension centerHorizontally = new Dimension(0), start = new Dimension(-1);
    static final HorizontalAlignment centerVertically = new HorizontalAlignment(0), top = new HorizontalAlignment(-1);
    static final VerticalAlignment center = new VerticalAlignment(0, 0), topStart = new VerticalAlignment(-1, -1);
}

/** The alignments of the video scene. */
final class Alignments {
    static final AlignmentValue loadingAlignment = new AlignmentValue(0, 0), rowVerticalAlignment = new AlignmentValue(0, 0),
            boxStartAlignment = new AlignmentValue(-1, -1), progressBarAlignment = new AlignmentValue(0, 1);
}

/** Aligns children in a box. */
final class BoxScopes {
    static final BoxScopes instance = new BoxScopes();

    Modifier align(AlignmentValue alignment) {
        return new LayoutSpec(0, null, alignment);
    }
}

/** Space between a row's children, then the children placed by the alignment. */
final class SpacedArrangement {
    final float space;
    final ArrangementAlignment alignment;

    SpacedArrangement(float space, ArrangementAlignment alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}

final class ArrangementAlignment {
    final int kind;

    ArrangementAlignment(int kind) {
        this.kind = kind;
    }
}
