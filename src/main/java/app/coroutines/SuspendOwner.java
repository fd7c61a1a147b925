package app.coroutines;

/** A suspending function whose saved state is a SuspendState: resuming re-enters it with that state. */
public interface SuspendOwner {
    Object invokeSuspend(ResumableContinuation state);
}
