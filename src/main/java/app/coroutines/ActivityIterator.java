package app.coroutines;

import java.util.Iterator;
import java.util.List;

/** Goes through a snapshot of the tracked activities' weak references. */
public final class ActivityIterator implements Iterator<Object> {
    public final Iterator<Object> references;

    public ActivityIterator(List<Object> references) {
        this.references = references.iterator();
    }

    @Override
    public boolean hasNext() {
        return references.hasNext();
    }

    @Override
    public Object next() {
        return references.next();
    }
}
