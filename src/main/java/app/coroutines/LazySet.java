package app.coroutines;

import java.util.ArrayList;

/** Observers in the order they were added. */
public final class LazySet {
    public final ArrayList<Observer> items = new ArrayList<>();
}
