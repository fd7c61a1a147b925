package app.coroutines;

/** Semantics keys. */
public final class SemanticsKeys {
    /** Marks a node whose id is tracked. */
    public static final String TRACKED = "Tracked";

    private SemanticsKeys() {
    }
}
