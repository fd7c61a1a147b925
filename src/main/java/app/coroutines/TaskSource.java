package app.coroutines;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The running work, by token: stopping one ends it with its reason. */
public final class TaskSource {
    public final Set<TaskRequest> running;

    public TaskSource() {
        running = ConcurrentHashMap.newKeySet();
    }

    /** Whether the work was running; it is not any longer. */
    public boolean stopWork(TaskRequest token, int reason) {
        if (!running.remove(token)) return false;
        token.stopReason = reason;
        return true;
    }
}
