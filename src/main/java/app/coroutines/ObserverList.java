package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** Observers in the order that they were added. */
public final class ObserverList {
    public final List<Object> items = new ArrayList<>();

    public void add(Object observer) {
        items.add(observer);
    }

    public void remove(Object observer) {
        items.remove(observer);
    }
}
