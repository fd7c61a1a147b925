package app.coroutines;

/** The element of a coroutine context that runs its continuations. */
public interface MigrationTarget extends kotlin.coroutines.CoroutineContext.Element {
}
