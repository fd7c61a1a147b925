package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** The home screen's listeners to the arcade game's touches. */
public final class ArcadeTracker {
    public final List<Object> listeners = new ArrayList<>();
}
