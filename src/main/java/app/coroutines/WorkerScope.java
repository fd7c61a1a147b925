package app.coroutines;

/** A worker and the scope that its follow-up coroutines run in. */
public class WorkerScope {
    public final Worker worker;
    public final CoroutineScope scope;

    public WorkerScope(Worker worker, CoroutineScope scope) {
        this.worker = worker;
        this.scope = scope;
    }
}
