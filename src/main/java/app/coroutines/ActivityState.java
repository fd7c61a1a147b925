package app.coroutines;

import java.util.List;

/** The window layout of an activity: its display features (folds, hinges). */
public final class ActivityState {
    public final List displayFeatures;

    public ActivityState(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityState && displayFeatures.equals(((ActivityState) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }
}
