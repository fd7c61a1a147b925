package app.coroutines;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A handle through which an owner (an activity, a view) resumes once the handle is released; while
 * it waits, the owner is held only weakly, so that it can be collected meanwhile.
 */
public class OwnerHandle {
    public final CompletableDeferred released = CompletableDeferredKt.CompletableDeferred(null);
    /** Where the owner's weather finds its places. */
    public WeatherSource locationSource;

    public void release() {
        released.complete(UnitValue.INSTANCE);
    }

    /**
     * Waits for release (unless immediate), then hands back the owner: null when it was collected
     * meanwhile, or a CancellationException when it is required.
     */
    public Object resume(Object owner, boolean immediate, boolean required, ResumableContinuation continuation) {
        OwnerContinuation frame;
        if (continuation instanceof OwnerContinuation && (((OwnerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OwnerContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerContinuation(this, (SuspendLambda) continuation);
        }
        ResultUtils.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.weakOwner = new WeakReference(owner);
            frame.Z$0 = immediate;
            frame.Z$1 = required;
            if (!immediate) {
                frame.label = 1;
                if (released.await(frame) == SuspensionState.COROUTINE_SUSPENDED) {
                    return SuspensionState.COROUTINE_SUSPENDED;
                }
            }
        }
        Object current = frame.weakOwner.get();
        if (current == null && frame.Z$1) {
            throw new CancellationException("The owner is gone");
        }
        return current;
    }
}
