/*
 * Continuation state whose fields keep locals across suspension for owner.invokeSuspend. resume
 * stores the result and sets the top bit of label, then re-enters owner with this.
 */
package app.coroutines;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class SuspendState extends LoadCallback {
    public int count;
    public Map extras;
    public int flags;
    public int index;
    public Iterator iterator;
    public Collection items;
    public int label;
    public String key;
    public final SuspendOwner owner;
    public Map cache;
    public Map attributes;
    public String tag;
    public Object result;

    public SuspendState(SuspendOwner suspendOwner, LoadCallback completion) {

        super(completion);
        this.owner = suspendOwner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sets only the sign bit, so the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(this);
    }
}
