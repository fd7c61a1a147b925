package app.coroutines;

import java.util.HashSet;

/** The semantics keys that a node sets. */
public final class SemanticsConfig {
    public final HashSet<Object> entries = new HashSet<>();
}
