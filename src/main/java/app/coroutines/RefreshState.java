package app.coroutines;

import kotlin.jvm.functions.Function0;

/** A refresh run on a worker: its params, and the callback that waits for the refresh under way. */
public class RefreshState {
    public final Worker worker;
    public final RefreshParams params;
    public Function0 pendingCallback;

    public RefreshState(Worker worker, RefreshParams params) {
        this.worker = worker;
        this.params = params;
    }
}
