package app.coroutines;

import android.content.res.Resources;

/** The density that icons are loaded at: the screen's. */
public class DensityProvider {
    public final Resources resources;

    public DensityProvider(Resources resources) {
        this.resources = resources;
    }

    public int getDensity() {
        return resources.getDisplayMetrics().densityDpi;
    }
}
