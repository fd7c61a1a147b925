/*
 * Thin wrappers over Kotlin's sequence functions: an iterator becomes a sequence, and a sequence
 * becomes a list.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence operations. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /**
     * The sequence can be walked only once, because it draws from this single iterator.
     */
    public static Sequence fromIterator(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
