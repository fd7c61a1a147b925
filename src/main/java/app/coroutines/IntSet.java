package app.coroutines;

import java.util.HashSet;

/** A set of ints. */
public final class IntSet extends HashSet<Integer> {
}
