package app.coroutines;

import kotlinx.coroutines.Job;

/** A lifecycle's coroutine scope: it observes its lifecycle, or is cancelled when that has ended. */
public final class LifecycleEvent implements TaskScope {
    public final LifecycleRegistry registry;
    public final ExecutionContext coroutineContext;

    public LifecycleEvent(LifecycleRegistry registry, ExecutionContext coroutineContext) {
        this.registry = registry;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Registers the scope with its lifecycle, from a coroutine of its own (cancelled if the lifecycle has ended). */
    public Job register() {
        return ServiceLocator.launch(this, null, 0, new LauncherSuspendLambda(this, null, 17), 3);
    }
}
