package app.coroutines;

/** A continuation runner that runs its queue on the thread that blocks on it. */
public interface ViewTarget extends MigrationTarget {
}
