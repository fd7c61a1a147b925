/*
 * A constraint tracker whose state stays fixed at NONE and which always reports itself as
 * matching. It is built with network type NONE, an empty int array and the value 8.
 */
package app.coroutines;

public final class AlwaysMatchingController extends ConstraintTracker {
    public final TrackerState state;

    public AlwaysMatchingController(TrackerContext trackerContext) {
        super(trackerContext, NetworkType.NONE, new int[0], 8);
        this.state = TrackerState.NONE;
    }

    @Override
    public final TrackerState getState() {
        return this.state;
    }

    @Override
    public final boolean isAlwaysMatching() {
        return true;
    }
}
