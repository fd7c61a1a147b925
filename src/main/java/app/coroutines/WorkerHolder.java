package app.coroutines;

/** Holds a worker that is started on demand. */
public class WorkerHolder {
    public final Worker worker;

    public WorkerHolder(Worker worker) {
        this.worker = worker;
    }
}
