package app.coroutines;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** An inline icon sized to the text (scale times the text size), centred on the line or on its baseline. */
public final class ImageSpanFactory extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean centered;

    public ImageSpanFactory(Drawable drawable, float scale, boolean centered) {
        this.drawable = drawable;
        this.scale = scale;
        this.centered = centered;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = Math.round(paint.getTextSize() * this.scale);
        this.drawable.setBounds(0, 0, size, size);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = this.drawable.getBounds().height();
        canvas.save();
        canvas.translate(x, this.centered ? (top + bottom - size) / 2f : y - size);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
