/*
 * Draws a background and a foreground stacked inside its bounds, each enlarged past every edge and
 * clipped back. Alpha and colour filter go to both layers. As the layers' callback, it passes
 * their invalidations and scheduled runnables through its own. The layers live in the state, which
 * getConstantState hands out.
 */
package app.coroutines;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A two-layer icon drawable (background below foreground). As in an adaptive icon, each layer
 * reaches a quarter of the size past every edge, so only its middle two thirds show.
 */
public final class LayeredDrawable extends Drawable implements Drawable.Callback {
    public static final DensityCompanion densityCompanion = new DensityCompanion();
    public final LayeredDrawableState state;

    public LayeredDrawable(LayeredDrawableState state, Resources res) {
        this.state = new LayeredDrawableState(state, this, res);
    }

    public LayeredDrawable(Drawable background, Drawable foreground) {
        // Null state and resources, then index 0 gets background and 1 gets foreground; a null
        // layer stays null and every loop skips it.
        this((LayeredDrawableState) null, null);
        Drawable[] drawables = {background, foreground};
        for (int i = 0; i < 2; i++) {
            state.layers[i].drawable = drawables[i];
            if (drawables[i] != null) {
                // Routes this layer's invalidate and schedule requests to the three callback
                // methods below.
                drawables[i].setCallback(this);
            }
        }
    }

    public final Drawable getLayer(int index) {
        return (Drawable) state.layers[index].drawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        int saved = canvas.save();
        // The clip hides the enlarged layers' outer margins; save and restoreToCount keep it from
        // reaching later drawing.
        canvas.clipRect(getBounds());
        for (int i = 0; i < 2; i++) {
            if (getLayer(i) != null) {
                getLayer(i).draw(canvas);
            }
        }
        canvas.restoreToCount(saved);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        // Example: bounds 100 by 80 give dx 25 and dy 20, so each layer spans 150 by 120 and the
        // middle 100 of 150, two thirds, shows.
        int dx = bounds.width() / 4;
        int dy = bounds.height() / 4;
        for (int i = 0; i < 2; i++) {
            if (getLayer(i) != null) {
                getLayer(i).setBounds(bounds.left - dx, bounds.top - dy, bounds.right + dx, bounds.bottom + dy);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        for (int i = 0; i < 2; i++) {
            if (getLayer(i) != null) {
                getLayer(i).setAlpha(alpha);
            }
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        for (int i = 0; i < 2; i++) {
            if (getLayer(i) != null) {
                getLayer(i).setColorFilter(colorFilter);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final ConstantState getConstantState() {
        return state;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
