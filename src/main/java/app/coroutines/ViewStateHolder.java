package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A list's state: whether it is loaded, and its items. */
public final class ViewStateHolder {
    public boolean ready;
    public final List<Object> items = new ArrayList<>();

    public boolean isReady() {
        return ready;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
