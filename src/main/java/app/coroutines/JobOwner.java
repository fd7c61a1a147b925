package app.coroutines;

/** What owns recompose scopes (JobHandle.owner): the composition, which recomposes them. */
public abstract class JobOwner {
    /** Set when a scope has left the composition. */
    public boolean detached;
    public final JobOwner scheduler = this;

    /** Marks scope to run again for the changed value; 1 when ignored, 2 when scheduled. */
    public abstract int onResume(JobHandle scope, Object value);

    /** Forgets the scopes that were disposed. */
    public abstract void release();
}
