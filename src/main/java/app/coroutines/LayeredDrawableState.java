/*
 * Shared constant state for a two-layer LayeredDrawable, keeping the layers, a density and two
 * sets of configuration-change flags; each newDrawable call builds a LayeredDrawable backed by
 * this state. The constructor either clones an earlier state, giving each layer its own drawable
 * tied to the new callback, or starts with two empty layers at the resolved density. Theme support
 * and changing configurations are answered from these layers and flags.
 */
package app.coroutines;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public final class LayeredDrawableState extends Drawable.ConstantState {
    public static final LayeredDrawableStateCompanion Companion = new LayeredDrawableStateCompanion();
    /**
     * Never 0: the constructor maps 0 to DisplayMetrics.DENSITY_DEFAULT.
     */
    public final int density;
    public final DrawableLayer[] layers;
    public int changingFlags;
    public int baseChangingFlags;

    @Override
    public final Drawable newDrawable(Resources res) {
        return new LayeredDrawable(this, res);
    }

    @Override
    public final Drawable newDrawable() {
        return new LayeredDrawable(this, null);
    }

    @Override
    public final boolean canApplyTheme() {
        if (super.canApplyTheme()) {
            return true;
        } else {
            DrawableLayer[] arr = this.layers;
            int i = 0;

            for (int length = arr.length; i < length; i++) {
                DrawableLayer layer = arr[i];
                if (layer != null) {
                    Drawable drawable = (Drawable) layer.drawable;
                    if (drawable != null && drawable.canApplyTheme()) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Union of both flag sets, e.g. 0x1 | 0x4 gives 0x5.
        return this.changingFlags | this.baseChangingFlags;
    }

    public LayeredDrawableState(LayeredDrawableState state, LayeredDrawable callback, Resources res) {
        DensityCompanion companionObj = LayeredDrawable.densityCompanion;
        // Resources win over the copied state: the state's density is used only when res or its
        // metrics are null, and a result of 0, as when both are missing, becomes DENSITY_DEFAULT
        // (160).
        int density = state != null ? state.density : 0;
        companionObj.getClass();
        if (res != null) {
            DisplayMetrics metrics = res.getDisplayMetrics();
            if (metrics != null) {
                density = metrics.densityDpi;
            }
        }

        this.density = density == 0 ? DisplayMetrics.DENSITY_DEFAULT : density;
        this.layers = new DrawableLayer[2];
        if (state != null) {
            DrawableLayer[] arr = state.layers;
            this.changingFlags = state.changingFlags;
            this.baseChangingFlags = state.baseChangingFlags;

            for (int i = 0; i < 2; ++i) {
                DrawableLayer layer = arr[i];
                DrawableLayer[] layers = this.layers;
                // Each slot gets a new DrawableLayer object instead of reusing the source's.
                DrawableLayer copy = new DrawableLayer(4, false);
                copy.density = DisplayMetrics.DENSITY_DEFAULT;
                Drawable drawable = (Drawable) layer.drawable;
                Drawable copiedDrawable;
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    // Without a constant state the original drawable is shared
                    if (constantState == null) {
                        copiedDrawable = drawable;
                    } else if (res != null) {
                        copiedDrawable = constantState.newDrawable(res);
                    } else {
                        copiedDrawable = constantState.newDrawable();
                    }

                    // The copy is bound to this state's callback and takes the source's bounds and
                    // level, so it draws in the same place and state.
                    copiedDrawable.setCallback(callback);
                    copiedDrawable.setBounds(drawable.getBounds());
                    copiedDrawable.setLevel(drawable.getLevel());
                } else {
                    copiedDrawable = null;
                }

                copy.drawable = copiedDrawable;
                DensityCompanion layerCompanion = LayeredDrawable.densityCompanion;
                // Same resolution as the state density, except the fallback is the source layer's
                // own density.
                int layerDensity = layer.density;
                layerCompanion.getClass();
                if (res != null) {
                    DisplayMetrics metrics = res.getDisplayMetrics();
                    if (metrics != null) {
                        layerDensity = metrics.densityDpi;
                    }
                }

                if (layerDensity == 0) {
                    layerDensity = DisplayMetrics.DENSITY_DEFAULT;
                }

                copy.density = layerDensity;
                layers[i] = copy;
            }
        } else {
            for (int i = 0; i < 2; ++i) {
                // With no state to copy, both slots start as new layers at this state's resolved
                // density.
                this.layers[i] = new DrawableLayer(this.density, 4);
            }
        }

    }
}
