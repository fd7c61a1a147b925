package app.coroutines;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A result that is completed once, later: its value, or the exception that it failed with. */
public final class ResumableInstance {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean isCompleted() {
        return deferred.isCompleted();
    }

    /** The value; the exception when it failed. */
    public Object getResult() {
        return deferred.getCompleted();
    }
}
