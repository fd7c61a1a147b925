package app.coroutines;

import android.graphics.Paint;

/** The paint that bitmaps are redrawn with. */
public final class PaintDefaults {
    public static final Paint DEFAULT = new Paint(Paint.FILTER_BITMAP_FLAG);

    private PaintDefaults() {
    }
}
