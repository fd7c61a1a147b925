package app.coroutines;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A card: the bounds of its shadow and its content padding, which its own padding adds up. */
public class PaddedDrawable extends FrameLayout {
    public final Rect bounds = new Rect();
    public final Rect padding = new Rect();

    public PaddedDrawable(Context context) {
        super(context);
    }

    public static void applyBounds(PaddedDrawable card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
