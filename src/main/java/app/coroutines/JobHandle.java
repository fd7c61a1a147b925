/*
 * Links a job to its JobOwner and parent: resumes are forwarded to the owner and cancellation is
 * read from the parent. dispose detaches the owner and drops all references, after which tryResume
 * returns 1 and isCancelled returns false.
 */
package app.coroutines;

public final class JobHandle {
    public int index;
    public ParentHandle parentHandle;
    public JobOwner owner;
    public int flags;
    public Listener listener;
    public ContextHolder context;
    public SuspendFunction completion;

    public JobHandle(JobOwner owner) {
        this.owner = owner;
    }

    public final void dispose() {
        JobOwner jobOwner = this.owner;
        if (jobOwner != null) {
            jobOwner.detached = true;
            jobOwner.scheduler.release();
        }
        this.owner = null;
        this.listener = null;
        this.context = null;
        this.completion = null;
    }

    public final int tryResume(Object value) {
        JobOwner jobOwner = this.owner;
        if (jobOwner != null) {
            int result = jobOwner.onResume(this, value);
            // A zero from the owner falls through to the default result 1, the same value returned
            // when no owner is attached.
            if (result != 0) {
                return result;
            }
        }
        return 1;
    }

    public final boolean isCancelled() {
        if (this.owner == null) {
            return false;
        }
        ParentHandle parentHandle = this.parentHandle;
        if (parentHandle != null) {
            return parentHandle.isCancelled();
        }
        return false;
    }

    public final void setDetached(boolean value) {
        if (value) {
            // Only bit 0x20 changes; for example, flags 0x21 becomes 0x01 when the bit is cleared.
            this.flags |= 0x20;
        } else {
            this.flags &= ~0x20;
        }
    }
}
