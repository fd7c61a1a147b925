/*
 * Draws a coin face: a line of text centred in the bounds and sized from their height, coloured
 * through a filter and turned about the centre by an angle fixed at construction.
 */
package app.coroutines;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A coin face: its text drawn through the filter, turned by a small random angle. */
public final class FaceText extends Drawable {
    public final String text;
    public final int angle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceText(String text, ColorFilter filter, int angle) {
        this.text = text;
        this.angle = angle;
        paint.setColorFilter(filter);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static Drawable createFace(String text, TintFilter filter, RandomSource random) {
        // The draw has 10 taken off, so a draw of 0 tilts the face by -10 degrees and a draw of 20
        // tilts it by 10.
        return new FaceText(text, filter, random.nextInt(21) - 10);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The size follows the current bounds on every draw; a face 100 px tall gets 50 px text.
        paint.setTextSize(bounds.height() / 2f);
        // Saving first lets restore undo the rotation, so later drawing on the same canvas is not
        // turned.
        canvas.save();
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
        // Drawing at a baseline a third of the text size below the centre puts the glyphs' middle
        // near the centre; with 50 px text the baseline sits about 16.7 px lower.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() + paint.getTextSize() / 3, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the text leaves most of the bounds clear.
        return PixelFormat.TRANSLUCENT;
    }
}
