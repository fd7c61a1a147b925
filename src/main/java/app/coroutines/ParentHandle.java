package app.coroutines;

/** The place of a recompose scope in the composition (JobHandle.parentHandle). */
public interface ParentHandle {
    /** True while the place is still in the composition. */
    boolean isCancelled();
}
