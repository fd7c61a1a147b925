/*
 * Holds the continuation state for a suspending OwnerHandle.resume call. It keeps a weak owner
 * reference, two boolean locals, the last result and the label. invokeSuspend records the result,
 * flags the label and then calls owner.resume again, passing itself.
 */
package app.coroutines;

import java.lang.ref.WeakReference;

public final class OwnerContinuation extends SuspendLambda {

    public WeakReference weakOwner;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final OwnerHandle owner;

    public OwnerContinuation(OwnerHandle owner, SuspendLambda suspendLambda) {
        super(suspendLambda);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, false, this);
    }
}
