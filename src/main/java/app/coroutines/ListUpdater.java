package app.coroutines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list that observers follow: it stores a read-only copy of each new list. */
public class ListUpdater {
    public final LazySet observers = new LazySet();
    public List stored = Collections.emptyList();

    public List process(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
