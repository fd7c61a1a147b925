package app.coroutines;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A lazy sequence over an iterable (kind 1). */
public final class IterableMapper implements Sequence<Object> {
    public final int kind;
    public final Iterable<?> iterable;

    public IterableMapper(int kind, Iterable<?> iterable) {
        this.kind = kind;
        this.iterable = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) iterable.iterator();
    }
}
